package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of the
 * native-ad adapters. */
public abstract class BaseNativeAdAdapter extends BaseAdAdapter {
    public BaseNativeAdAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }
}
