package app.videomenu;

import android.view.View;

import clicks.DebouncedClickListener;

/**
 * Forwards the res click to the host's listener, then dismisses the dialog.
 */
public class ResumeResClick extends DebouncedClickListener {
    public final ResumeDialog dialog;

    public ResumeResClick(ResumeDialog dialog, long intervalMs) {
        super(intervalMs);
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.dialog.clickListener.onClicked(view);
        this.dialog.dismiss();
    }
}
