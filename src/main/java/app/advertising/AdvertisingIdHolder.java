package app.advertising;

import app.ads.adapters.k0_2;

public final class AdvertisingIdHolder {

  public static final String advertisingId;

  static {
    // The local is unused; the lookup reads k0_2.b.b.
    k0_2.b client = k0_2.b.a;
    String id = k0_2.b.b.j("advid");
    // Resolved once per class load; a null lookup is stored as "unknown".
    advertisingId = id != null ? id : "unknown";
  }
}
