package com.greedygame.core.app_open_ads.core;

import display.ScreenOrientation;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the app-open
 * ads' settings. */
public final class GGAppOpenAdsImpl {
    public static final Config config = new Config();

    private GGAppOpenAdsImpl() {
    }

    public static final class Config {
        public ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
    }
}
