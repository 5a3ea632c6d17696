package com.greedygame.core.signals;

import app.advertising.StringWrapper;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a signal sent
 * to its server. */
public class ImpressionSignal extends StringWrapper {
    public String sessionId;
    public long ts;

    public ImpressionSignal() {
        super(null);
    }
}
