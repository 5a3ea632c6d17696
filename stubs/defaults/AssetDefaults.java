package defaults;

import com.greedygame.core.models.core.NativeMediatedAsset;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the default
 * assets. */
public final class AssetDefaults {
    public static final NativeMediatedAsset nativeAsset = new NativeMediatedAsset();

    private AssetDefaults() {
    }
}
