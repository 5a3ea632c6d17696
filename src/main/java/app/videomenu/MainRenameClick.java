package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "rename_main" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class MainRenameClick extends DebouncedClickListener {
    public final MainOptionsSheet sheet;
    public final int position;

    public MainRenameClick(MainOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("rename_main", this.position);
        this.sheet.dismiss();
    }
}
