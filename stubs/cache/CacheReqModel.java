package cache;

import java.util.List;

import network.Request;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a request to
 * cache assets. */
public class CacheReqModel {
    public final List<String> urls;
    public final String directive;
    public final Request.Priority priority;

    public CacheReqModel(List<String> urls, String directive, Request.Priority priority) {
        this.urls = urls;
        this.directive = directive;
        this.priority = priority;
    }
}
