package com.greedygame.core;

import android.content.Context;

/* Stand-in for the GreedyGame SDK (not served here): the SDK's start-up config. */
public class AppConfig {
    public final Context context;
    public final String appId;

    private AppConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
    }

    public static class Builder {
        private final Context context;
        private String appId = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
