package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "properties" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class PropertiesOptionClick extends DebouncedClickListener {
    public final VideoOptionsSheet sheet;
    public final int position;

    public PropertiesOptionClick(VideoOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("properties", this.position);
        this.sheet.dismiss();
    }
}
