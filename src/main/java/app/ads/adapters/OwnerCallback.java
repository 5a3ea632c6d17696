package app.ads.adapters;

import loaders.AdLoader;

/*
 * Forwards the loader's callback to its controller
 */
public final class OwnerCallback implements AdLoader.Callback {

  public final NativeAdsController owner;

  public OwnerCallback(NativeAdsController owner) {
    this.owner = owner;
  }

  @Override
  public void onComplete() {
    // Called once the loader finishes, whatever its result.
    owner.onLoadComplete();
  }
}
