/*
 * Wraps a UII click signal for sending. The model and listener go to the base adapter, and
 * buildPayload serializes the model with Moshi as a UiiClickSignal.
 */
package app.ads.adapters;

import com.greedygame.core.network.model.responses.SignalResponse;
import com.greedygame.core.signals.UiiClickSignal;

import kotlin.jvm.internal.Intrinsics;
import app.advertising.StringWrapper;

public final class UiiClickSignalAdapter extends BaseSignalAdapter {

    public final UiiClickSignal signal;

    public UiiClickSignalAdapter(UiiClickSignal model, ResponseListener<StringWrapper, SignalResponse> listener) {
        super(model, listener);
        // The null check runs after the base constructor has already received the model.
        Intrinsics.checkNotNullParameter(model, "model");
        signal = model;
    }

    @Override
    public JsonSerializer<StringWrapper> buildPayload() {
        return new JsonSerializer<>(signal, UiiClickSignal.class);
    }
}
