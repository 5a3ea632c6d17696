/*
 * Abstract base for native ad adapters; it only passes the builder on to BaseAdAdapter.
 */
package app.ads.adapters;

public abstract class AbstractNativeAdAdapter extends BaseAdAdapter {

    public AbstractNativeAdAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }

}
