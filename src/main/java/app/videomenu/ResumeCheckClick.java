package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Forwards the checkbox click to the host's listener; unlike the two buttons, it does not dismiss the dialog.
 */
public class ResumeCheckClick extends DebouncedClickListener {
    public final ResumeDialog dialog;

    public ResumeCheckClick(ResumeDialog dialog, long intervalMs) {
        super(intervalMs);
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.clickListener.onClicked(view);
    }
}
