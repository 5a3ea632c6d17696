/*
 * A PIN edit text that checks its own text after every edit. Each edit first puts the digits back
 * in the colour captured at construction. Then, if exactly PIN_LENGTH characters are present and a
 * listener is set, the live Editable is passed to it. A listener can call setError(true) to show a
 * wrong PIN in red, and the next keystroke clears it.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN field: reports the PIN to its listener once PIN_LENGTH digits are typed, and shows an
 * error state (red digits) until the text changes again.
 */
public class UmvalLockEditText extends AppCompatEditText {
    public static final int PIN_LENGTH = 4;

    public interface PinListener {
        void onPinEntered(CharSequence pin);
    }

    private PinListener pinListener;
    /**
     * Read once in the constructor, before any error colour is set, so setError(false) always
     * returns to the theme's own colour.
     */
    private final int normalColor;

    public UmvalLockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing happens before the length check, so any edit ends the error state, a
                // deletion included.
                setError(false);
                // Only an exact length fires. Typing the fourth digit calls the listener, and
                // deleting back to four characters after a longer text calls it again.
                if (s.length() == PIN_LENGTH && pinListener != null) {
                    pinListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(PinListener listener) {
        this.pinListener = listener;
    }

    public void setError(boolean error) {
        setTextColor(error ? Color.RED : normalColor);
    }
}
