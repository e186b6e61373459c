// Stand-in for the Unity SCAR adapter's error type that its error handler reports.
package com.unity3d.scar.adapter.common;

public class AdsError {
}
