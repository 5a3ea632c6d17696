/*
 * Wraps an impression signal for sending. The model and listener go to the base adapter, and
 * buildPayload serializes the model with Moshi as an ImpressionSignal.
 */
package app.ads.adapters;

import com.greedygame.core.network.model.responses.SignalResponse;
import com.greedygame.core.signals.ImpressionSignal;

import kotlin.jvm.internal.Intrinsics;
import app.advertising.StringWrapper;

public final class ImpressionSignalAdapter extends BaseSignalAdapter {

  public final ImpressionSignal signal;

  public ImpressionSignalAdapter(ImpressionSignal model, ResponseListener<StringWrapper, SignalResponse> listener) {
    super(model, listener);
    Intrinsics.checkNotNullParameter(model, "model");
    signal = model;
  }

  @Override
  public JsonSerializer<StringWrapper> buildPayload() {
    // Builds a new serializer on each call, so the JSON reflects the model as it is at that
    // moment.
    return new JsonSerializer<>(signal, ImpressionSignal.class);
  }
}
