package com.greedygame.core.network.model.responses;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a served ad. */
public class Ad {
    public String sessionId;
}
