package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of the
 * display-ad adapters. */
public abstract class BaseAdAdapter extends BaseAdapter {
    public BaseAdAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }
}
