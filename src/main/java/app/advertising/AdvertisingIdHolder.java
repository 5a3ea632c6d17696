/*
 * Reads the "advid" value once when the class loads; null becomes "unknown".
 */
package app.advertising;

import app.ads.adapters.k0_2;

public final class AdvertisingIdHolder {

  public static final String advertisingId;

  static {
    String id = k0_2.b.b.j("advid");
    advertisingId = id != null ? id : "unknown";
  }
}
