package clicks;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming within the interval after the last accepted one.
 * Subclasses override onDebouncedClick or onSingleClick; either runs on an accepted click.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long interval;
    private long lastClickTime;
    private boolean clicked;

    public DebouncedClickListener(long interval) {
        this.interval = interval;
    }

    /**
     * The first click is always accepted, even right after boot. With interval 300, clicks at 1000
     * and 1200 ms give one call, and one at 1300 gives a second. An ignored click does not move
     * lastClickTime.
     */
    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < interval) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
    }
}
