// Stand-in for the Unity SCAR ad metadata.
package com.unity3d.scar.adapter.common;

public class ScarAdMetadata {
    public String placementId;
}
