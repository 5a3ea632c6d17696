package app.ads.adapters;

import app.advertising.StringWrapper;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of the
 * signal requests, whose payload is the signal as JSON. */
public abstract class BaseSignalAdapter {
    public final Object model;
    public final ResponseListener<StringWrapper, ?> listener;

    public BaseSignalAdapter(Object model, ResponseListener<StringWrapper, ?> listener) {
        this.model = model;
        this.listener = listener;
    }

    public abstract JsonSerializer<StringWrapper> buildPayload();
}
