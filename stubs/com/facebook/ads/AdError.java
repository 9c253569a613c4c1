// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

/** Reason an ad failed; never produced here. */
public class AdError {
}
