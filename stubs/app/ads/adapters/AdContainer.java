package app.ads.adapters;

import com.greedygame.core.network.model.responses.Ad;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the holder of a
 * served ad. */
public class AdContainer {
    public Ad ad;
}
