package app.ads.adapters;

import mediation.BaseAdMapper;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the mapper that
 * binds a native ad to its views. */
public class NativeAdViewMapper extends BaseAdMapper {
}
