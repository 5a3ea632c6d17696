package app.ads;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so every instance is equal to any other.
 */
public final class PrefetchUnit {

  public enum Type {
    INTERSTITIAL,
    NATIVE_OR_BANNER,
    APP_OPEN,
    REWARDED,
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PrefetchUnit)) return false;
    // The unit id and type are not stored, so both sides compare as null.
    return Intrinsics.areEqual((Object) null, (Object) null);
  }

  /**
   * Always throws NullPointerException; keep instances out of hash-based collections.
   */
  @Override
  public int hashCode() {
    throw null;
  }

  @Override
  public String toString() {
    return "PrefetchUnit(unitId=null, type=null)";
  }
}
