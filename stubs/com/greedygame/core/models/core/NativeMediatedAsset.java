package com.greedygame.core.models.core;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the assets of a
 * mediated native ad. */
public class NativeMediatedAsset {
    public String imageUrl;
}
