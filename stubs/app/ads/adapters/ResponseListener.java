package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the listener of
 * a signal request. */
public interface ResponseListener<T, R> {
    void onResponse(T request, R response);
}
