package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "unlock_private" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class UnlockPrivateClick extends DebouncedClickListener {
    public final VideoOptionsSheet sheet;
    public final int position;

    public UnlockPrivateClick(VideoOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("unlock_private", this.position);
        this.sheet.dismiss();
    }
}
