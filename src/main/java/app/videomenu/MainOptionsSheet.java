/*
 * Shows a bottom sheet of actions for one list row and reports the chosen action to its host.
 * onAttach stores the host context as the MainOptionListener, and onCreate applies the sheet
 * theme. onCreateView then inflates the layout, looks up the rows, reads the row position and file
 * name from the arguments and binds the row clicks. Each bound click sends an action string with
 * the stored position to that listener and dismisses the sheet, so the host must be attached
 * before any row is tapped.
 */
package app.videomenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MainOptionsSheet extends BottomSheetDialogFragment {
    public TextView deleteLabel;
    public LinearLayout hideRow;
    public ImageView deleteIcon;
    public String fileName;
    public MainOptionListener listener;
    public TextView nameText;
    public int position;
    public LinearLayout propertiesRow;
    public LinearLayout renameRow;
    public LinearLayout shareRow;

    public interface MainOptionListener {
        void onOptionSelected(String action, int position);
    }

    /**
     * Every row shares the same position and a 2000 ms debounce interval; call only after the rows
     * are looked up in onCreateView.
     */
    public final void bindClicks(int position) {
        this.hideRow.setOnClickListener(new MainHideClick(this, 2000, position));
        this.renameRow.setOnClickListener(new MainRenameClick(this, 2000, position));
        // The share row is reused as the delete action in this sheet.
        this.shareRow.setOnClickListener(new MainDeleteClick(this, 2000, position));
        this.propertiesRow.setOnClickListener(new MainPropertiesClick(this, 2000, position));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement MainOptionListener fails here, when the sheet is
            // attached, rather than later at the first click.
            this.listener = (MainOptionListener) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + "must implement BottomSheetListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; the style has to be set here, before the dialog
        // is created.
        setStyle(0, zenvazo.projector.player.mobileprojector.R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(zenvazo.projector.player.mobileprojector.R.layout.umvalbottom_sheet_layout, viewGroup, false);
        this.hideRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_hide_bottom_main);
        this.renameRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_bottomSheet_rename);
        this.shareRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_share_vList);
        this.propertiesRow = (LinearLayout) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.lv_properties_main);
        this.deleteIcon = (ImageView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.img_delete_main_bottomView);
        this.deleteLabel = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_delete_main_bottomView);
        this.nameText = (TextView) inflate.findViewById(zenvazo.projector.player.mobileprojector.R.id.tv_bottomScreen_name);
        // Rename and properties stay hidden; bindClicks still attaches listeners to them, but a
        // GONE row cannot be tapped.
        this.renameRow.setVisibility(View.GONE);
        this.propertiesRow.setVisibility(View.GONE);
        Bundle sheetArgs = getArguments();
        if (sheetArgs != null) {
            // A missing "pos" key yields 0.
            this.position = sheetArgs.getInt("pos");
            this.fileName = sheetArgs.getString("name_file");
            // Without arguments no row gets a click listener and fileName stays null.
            bindClicks(this.position);
        }
        // Icon and label are set in code each time the view is created, whatever the layout
        // defines.
        this.deleteIcon.setImageResource(zenvazo.projector.player.mobileprojector.R.drawable.s_delete);
        this.deleteLabel.setText(zenvazo.projector.player.mobileprojector.R.string.delete);
        this.nameText.setText(this.fileName);
        return inflate;
    }
}
