/*
 * Shows a bottom sheet of actions for one video and reports the chosen action to its host. The
 * layout holds two lists, and the "FROM" argument picks one. "private" shows the private list and
 * wires the unlock, delete and private-properties rows; "video_list" shows the public list and
 * wires the hide, properties, rename and share rows. Any other value, or no arguments, wires no
 * row. Each wired click captures the position read from "click_position" at that moment, sends its
 * action string to the listener set in onAttach and dismisses the sheet.
 */
package app.videomenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import utils.FileUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class VideoOptionsSheet extends BottomSheetDialogFragment {
    public LinearLayout deletePrivateRow;
    public String fileName;
    public LinearLayout hideRow;
    public VideoOptionListener listener;
    public TextView nameText;
    public int position;
    public LinearLayout privateList;
    public LinearLayout propertiesPrivateRow;
    public LinearLayout propertiesRow;
    public LinearLayout publicList;
    public LinearLayout renameRow;
    public LinearLayout shareRow;
    public LinearLayout unlockRow;

    public interface VideoOptionListener {
        void onOptionSelected(String action, int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (VideoOptionListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + "must implement BottomSheetListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, zenvazo.projector.player.mobileprojector.R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(zenvazo.projector.player.mobileprojector.R.layout.umvalbottom_sheet_layout, viewGroup, false);
        // Both lists are looked up in every case, since either branch below toggles both.
        this.privateList = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_bottomSheet_vListPrivate);
        this.publicList = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_bottomSheet_vList);
        Bundle sheetArgs = getArguments();
        if (sheetArgs != null) {
            // Defaults to 0 when "click_position" is absent.
            this.position = sheetArgs.getInt("click_position", 0);
            this.fileName = sheetArgs.getString("name");
            // Calling equalsIgnoreCase on the literal keeps a missing "FROM" value from throwing;
            // it just matches neither branch.
            if ("private".equalsIgnoreCase(sheetArgs.getString("FROM"))) {
                // This local copy is what the listeners keep, so the later overwrite of position
                // from "pos" does not change which row they report.
                int clickPosition = this.position;
                this.privateList.setVisibility(View.VISIBLE);
                this.publicList.setVisibility(View.GONE);
                this.propertiesPrivateRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_propertiesPrivate);
                this.unlockRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_unLockPrivate);
                this.deletePrivateRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_deletePrivate);
                this.nameText = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_bottomScreen_name);
                // The row is hidden yet still gets a listener below; while GONE it cannot be
                // tapped.
                this.propertiesPrivateRow.setVisibility(View.GONE);
                // Here the name argument is shown exactly as given, unlike the public branch.
                this.nameText.setText(this.fileName);
                this.unlockRow.setOnClickListener(new UnlockPrivateClick(this, 2000, clickPosition));
                this.deletePrivateRow.setOnClickListener(new DeletePrivateClick(this, 2000, clickPosition));
                this.propertiesPrivateRow.setOnClickListener(new PropertiesPrivateClick(this, 2000, clickPosition));
            } else if ("video_list".equalsIgnoreCase(sheetArgs.getString("FROM"))) {
                int listPosition = this.position;
                this.privateList.setVisibility(View.GONE);
                this.publicList.setVisibility(View.VISIBLE);
                this.hideRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_hide_bottom_main);
                this.renameRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_bottomSheet_rename);
                this.shareRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_share_vList);
                this.propertiesRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_properties_main);
                this.nameText = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_bottomScreen_name);
                // Only the last path segment is shown, e.g. "/videos/clip.mp4" becomes "clip.mp4";
                // new File throws NullPointerException if "name" is missing, so this branch needs
                // it.
                this.nameText.setText(new File(this.fileName).getName());
                this.hideRow.setOnClickListener(new HideOptionClick(this, 2000, listPosition));
                this.propertiesRow.setOnClickListener(new PropertiesOptionClick(this, 2000, listPosition));
                this.renameRow.setOnClickListener(new RenameVideoClick(this, 2000, listPosition));
                this.shareRow.setOnClickListener(new ShareVideoClick(this, 2000, listPosition));
            }
        }
        try {
            Bundle positionArgs = getArguments();
            if (positionArgs != null) {
                // Overwrites the field with "pos", or 0 when that key is absent; listeners already
                // bound keep their own captured position.
                this.position = positionArgs.getInt("pos");
            }
        } catch (Exception e) {
            // Any exception from reading the arguments is logged and reported to the user instead
            // of breaking view creation.
            e.printStackTrace();
            // The activity is null when the sheet has no host.
            FileUtils.showToast(getActivity(), "Some error occurs");
        }
        return inflate;
    }
}
