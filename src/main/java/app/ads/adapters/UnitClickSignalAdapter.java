/*
 * Wraps a unit click signal for sending. The model and listener go to the base adapter, and
 * buildPayload serializes the model with Moshi as a UnitClickSignal.
 */
package app.ads.adapters;

import com.greedygame.core.network.model.responses.SignalResponse;
import com.greedygame.core.signals.UnitClickSignal;

import kotlin.jvm.internal.Intrinsics;
import app.advertising.StringWrapper;

public final class UnitClickSignalAdapter extends BaseSignalAdapter {

  public final UnitClickSignal signal;

  public UnitClickSignalAdapter(UnitClickSignal model, ResponseListener<StringWrapper, SignalResponse> listener) {
    super(model, listener);
    // The null check runs after the base constructor has already received the model.
    Intrinsics.checkNotNullParameter(model, "model");
    signal = model;
  }

  @Override
  public JsonSerializer<StringWrapper> buildPayload() {
    return new JsonSerializer<>(signal, UnitClickSignal.class);
  }
}
