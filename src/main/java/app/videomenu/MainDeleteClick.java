package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "delete_main" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class MainDeleteClick extends DebouncedClickListener {
    public final MainOptionsSheet sheet;
    public final int position;

    public MainDeleteClick(MainOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("delete_main", this.position);
        this.sheet.dismiss();
    }
}
