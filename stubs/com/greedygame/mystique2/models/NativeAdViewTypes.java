package com.greedygame.mystique2.models;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the kinds of a
 * native ad's views. */
public enum NativeAdViewTypes {
    MEDIA_VIEW("media_view");

    private final String value;

    NativeAdViewTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
