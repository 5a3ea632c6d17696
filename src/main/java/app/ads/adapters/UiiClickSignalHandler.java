/*
 * Wraps a UII click signal and builds its payload by serializing the model with Moshi as a
 * UiiClickSignal, afresh on each call.
 */
package app.ads.adapters;

import com.greedygame.core.network.model.responses.SignalResponse;
import com.greedygame.core.signals.UiiClickSignal;

import kotlin.jvm.internal.Intrinsics;
import app.advertising.StringWrapper;

public final class UiiClickSignalHandler extends BaseSignalAdapter {

  public final UiiClickSignal signal;

  public UiiClickSignalHandler(UiiClickSignal model, ResponseListener<StringWrapper, SignalResponse> listener) {
    super(model, null);
    // The null check runs only after the base constructor has taken the model.
    Intrinsics.checkNotNullParameter(model, "model");
    signal = model;
  }

  @Override
  public JsonSerializer<StringWrapper> buildPayload() {
    return new JsonSerializer<>(signal, UiiClickSignal.class);
  }
}
