/*
 * Contract for an ad that can be shown, optionally in a given activity, checked for readiness, and
 * given a placement id and listeners.
 */
package app.ads.adapters;

import android.app.Activity;

import events.AdEventListener;
import listeners.AdLoadListener;

public interface AdController {

  void show();

  void showInActivity(Activity activity);

  boolean isReady();

  String getPlacementId();

  void setPlacementId(String placementId);

  void setListener(AdLoadListener listener);

  void setEventListener(AdEventListener listener);
}
