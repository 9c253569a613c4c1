// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

/** Banner size. */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
