/*
 * Abstract base for Facebook ad adapters; it only passes the builder on to BaseAdapter.
 */
package app.ads.adapters;

public abstract class AbstractFacebookAdAdapter extends BaseAdapter {

    public AbstractFacebookAdAdapter(AdAdapterFactory.AdAdapterBuilder builder) {
        super(builder);
    }

}
