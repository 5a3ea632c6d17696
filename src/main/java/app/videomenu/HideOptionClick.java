package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "hide" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class HideOptionClick extends DebouncedClickListener {
    public final VideoOptionsSheet sheet;
    public final int position;

    public HideOptionClick(VideoOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The listener is set in the sheet's onAttach, so this click assumes the sheet was
        // attached first.
        this.sheet.listener.onOptionSelected("hide", this.position);
        this.sheet.dismiss();
    }
}
