package mediation;

import com.greedygame.core.models.core.NativeMediatedAsset;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a loaded ad
 * with its assets. */
public class AdResult<T> {
    public final T ad;
    public final NativeMediatedAsset asset;
    public final Partner partner;

    public AdResult(T ad, NativeMediatedAsset asset, Partner partner) {
        this.ad = ad;
        this.asset = asset;
        this.partner = partner;
    }
}
