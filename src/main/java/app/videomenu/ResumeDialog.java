/*
 * Shows a dialog with the video title, two buttons and a checkbox, and reports taps and dismissal
 * to its host. onAttach stores the host context as both the click listener and the dismiss
 * listener. onCreateView inflates the layout, gives each of the three views a 2000 ms debounced
 * click, and fills the title from the "video_title" argument. The buttons forward the tap and
 * dismiss the dialog, while the checkbox only forwards it.
 */
package app.videomenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class ResumeDialog extends DialogFragment {
    public CheckBox checkBox;
    public ResumeClickListener clickListener;
    public ResumeDismissListener dismissListener;
    public TextView resButton;
    public TextView startButton;
    public TextView titleText;
    public String videoTitle;

    public interface ResumeClickListener {
        void onClicked(View view);
    }

    public interface ResumeDismissListener {
        void onDismissed(String dismissReason);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts use the same context, so the host must implement both interfaces; if the
            // first cast fails the second is not tried.
            this.clickListener = (ResumeClickListener) context;
            this.dismissListener = (ResumeDismissListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + "must implement BottomSheetListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(zenvazo.projector.player.mobileprojector.R.layout.umvalresume_dialog, viewGroup, false);
        this.titleText = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_title_resume_dialog);
        this.startButton = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_start_resume_dialog);
        this.resButton = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_res_resume_dialog);
        this.checkBox = (CheckBox) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.cb_resume_dialog);
        // All three views call the same onClicked, so the host tells them apart by the view it
        // receives.
        this.startButton.setOnClickListener(new ResumeStartClick(this, 2000));
        this.resButton.setOnClickListener(new ResumeResClick(this, 2000));
        this.checkBox.setOnClickListener(new ResumeCheckClick(this, 2000));
        Bundle dialogArgs = getArguments();
        // Without arguments the title keeps the layout's own text.
        if (dialogArgs != null) {
            this.videoTitle = dialogArgs.getString("video_title");
            this.titleText.setText(this.videoTitle);
        }
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Called on every dismissal, including the one caused by the dismiss call after a button click,
        // so the host gets "dismiss" after that click too.
        this.dismissListener.onDismissed("dismiss");
    }
}
