// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

public final class AdSettings {

    private AdSettings() {
    }

    /** Does nothing. */
    public static void addTestDevice(String deviceHash) {
    }
}
