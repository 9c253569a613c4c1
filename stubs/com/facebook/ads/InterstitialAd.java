// Stand-in for the Meta Audience Network ads SDK (no ad service here): never has an ad to show.
package com.facebook.ads;

import android.content.Context;

/** Full-screen ad that never loads: loads do nothing, no callback is ever made. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void loadAd(InterstitialLoadAdConfig config) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    /** Options for one load; built by {@link InterstitialLoadAdConfigBuilder}. */
    public static class InterstitialLoadAdConfig {

        private InterstitialLoadAdConfig() {
        }
    }

    public static class InterstitialLoadAdConfigBuilder {

        private InterstitialLoadAdConfigBuilder() {
        }

        /** The listener is not kept: no ad ever loads, so it would never be called. */
        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }
}
