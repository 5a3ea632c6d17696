package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Sends the "rename_video_list" action for the row at position to the sheet's listener, then dismisses
 * the sheet.
 */
public class RenameVideoClick extends DebouncedClickListener {
    public final VideoOptionsSheet sheet;
    public final int position;

    public RenameVideoClick(VideoOptionsSheet sheet, long intervalMs, int position) {
        super(intervalMs);
        this.sheet = sheet;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.sheet.listener.onOptionSelected("rename_video_list", this.position);
        this.sheet.dismiss();
    }
}
