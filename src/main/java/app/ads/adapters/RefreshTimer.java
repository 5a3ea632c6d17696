/*
 * Counts down the given time in one-second ticks and, when the time runs out, asks the owning
 * controller to refresh its ad; the ticks themselves do nothing.
 */
package app.ads.adapters;

import com.greedygame.core.network.model.responses.Ad;

import commons.CountdownTimer;
import logging.LogTags;
import utils.Logger;

public final class RefreshTimer extends CountdownTimer {

  public final NativeAdsController owner;

  public RefreshTimer(NativeAdsController owner, long time) {
    super(time, 1000L);
    this.owner = owner;
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onTimerFinished() {
    // Drops the controller's reference to this finished timer before the refresh starts.
    owner.refreshTimer = null;
    // Logged as null when the controller has no container or the container has no ad.
    String sessionId = null;
    AdContainer container = owner.getAdContainer();
    if (container != null) {
      Ad ad = container.ad;
      if (ad != null) {
        sessionId = ad.sessionId;
      }
    }
    Logger.debug(LogTags.tagOf(this),

        "Timer Finished " + sessionId + " Refresh Policy " + owner.refreshPolicy);
    owner.refreshAd();
  }
}
