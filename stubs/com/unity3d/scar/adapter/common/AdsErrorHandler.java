// Stand-in for the Unity SCAR adapter's error handler type.
package com.unity3d.scar.adapter.common;

public interface AdsErrorHandler<T> {
}
