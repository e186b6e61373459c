// Stand-in for the Unity SCAR interstitial-ad handler.
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
