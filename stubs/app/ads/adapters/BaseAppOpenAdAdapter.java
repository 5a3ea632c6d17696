package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of the
 * app-open adapters. */
public abstract class BaseAppOpenAdAdapter extends BaseAdAdapter {
    public final AdFormatConfig format;

    public BaseAppOpenAdAdapter(AdAdapterFactory.AdAdapterBuilder builder, AdFormatConfig format) {
        super(builder);
        this.format = format;
    }
}
