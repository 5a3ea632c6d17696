package com.greedygame.core;

/* Stand-in for the GreedyGame SDK (not served here): its entry point (a_4, the companion). */
public class GreedyGameAds {
    public static final GreedyGameAds a_4 = new GreedyGameAds();

    public AppConfig config;

    public void initWith(AppConfig config, Object initListener) {
        this.config = config;
    }
}
