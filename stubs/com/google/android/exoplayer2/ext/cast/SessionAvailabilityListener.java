// Stands in for ExoPlayer's cast extension listener (com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener): no cast session ever starts, so it is never called.
package com.google.android.exoplayer2.ext.cast;

/**
 * Empty here; ExoPlayer's version declares onCastSessionAvailable and onCastSessionUnavailable.
 */
public interface SessionAvailabilityListener {
}
