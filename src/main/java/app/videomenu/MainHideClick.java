package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "for_hide" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class MainHideClick extends DebouncedClickListener {
    public final MainOptionsSheet sheet;
    public final int position;

    public MainHideClick(MainOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("for_hide", this.position);
        this.sheet.dismiss();
    }
}
