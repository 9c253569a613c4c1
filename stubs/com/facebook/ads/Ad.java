// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

/** Any ad object handed to listener callbacks. */
public interface Ad {
}
