/*
 * Shows one row per video folder, with its name and count, in a list whose native ads come from
 * NativeAdRecyclerAdapter, which calls bindItem, createItemHolder and getDataCount. names, counts
 * and the activity's folderPaths are parallel lists read at the same index, so a row's name, count
 * and path share a position. Row taps go to listener through the click wrappers. In action mode a
 * checkbox replaces the more button, and its toggles update the activity's selectedPaths and
 * selectedCount.
 */
package ui.videolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

import java.util.ArrayList;

import ads.AdActivity;
import ads.NativeAdRecyclerAdapter;
import listeners.OptionSelectListener;

public class MainListAdapter extends NativeAdRecyclerAdapter<String> {
    public ArrayList<String> names, counts;
    public OptionSelectListener listener;
    public VideoPlayerActivity videoPlayerActivity;
    /**
     * Time of the last accepted card tap, shared by every ThrottledItemClickListener of this
     * adapter, so one tap blocks taps on all rows for two seconds.
     */
    public long lastClickTime = 0;

    public MainListAdapter(AdActivity activity, ArrayList<String> names, ArrayList<String> counts, int adStyle, int frequency) {
        super(activity, adStyle, frequency);

        // The host must be a VideoPlayerActivity; any other AdActivity fails this cast with
        // ClassCastException.
        this.videoPlayerActivity = (VideoPlayerActivity) activity;
        this.names = names;
        this.counts = counts;

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {

        MainViewHolder holder = (MainViewHolder) viewHolder;
        holder.titleView.setText(names.get(position));
        holder.countView.setText(" (" + counts.get(position) + ")");
        // New listeners are made on each bind because they hold the position this call got; a
        // recycled holder then gets the new row's position.
        holder.cardView.setOnClickListener(new ThrottledItemClickListener(this, 2000, position));
        holder.moreButton.setOnClickListener(new ItemClickListener(this, 2000, position));
        holder.cardView.setOnLongClickListener(new ItemLongClickListener(this));
        if (videoPlayerActivity.actionMode) {

            holder.checkBox.setVisibility(View.VISIBLE);
            // Reset first, since a recycled holder keeps the checked state of the row it last
            // showed.
            holder.checkBox.setChecked(false);
            holder.moreButton.setVisibility(View.GONE);
            if (videoPlayerActivity.allSelected) {
                holder.checkBox.setChecked(true);
            } else if (!videoPlayerActivity.allSelected) {
                // The selection holds folder paths, so the path at the same position is looked up
                // rather than the shown name.
                holder.checkBox.setChecked(videoPlayerActivity.selectedPaths.contains(videoPlayerActivity.folderPaths.get(position)));
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        return new MainViewHolder(inflater.inflate(R.layout.umvalrow_main, parent, false));

    }

    @Override
    public int getDataCount() {
        // The row count follows names; removeNames keeps counts in step with it.
        return names.size();
    }


    @Override
    public int getDataItemType(int position) {
        // There is a single data type, so every data row uses MainViewHolder.
        return 0;
    }

    /**
     * Removes the rows of the given folder paths: the name, count and path at each one's index, so
     * the lists keep lining up.
     */
    public void removeNames(ArrayList<String> removeList) {
        for (String name : removeList
        ) {
            // Each path is found by equals and only its first match is removed; a path not in
            // folderPaths is skipped.
            int index = videoPlayerActivity.folderPaths.indexOf(name);
            if (index < 0) continue;
            names.remove(index);
            counts.remove(index);
            // folderPaths is changed last, after index has been used on names and counts; the next
            // path is then searched in the shortened list.
            videoPlayerActivity.folderPaths.remove(index);
        }
    }

    public class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView moreButton;
        public LinearLayout cardView;
        public CheckBox checkBox;
        public TextView countView;

        public MainViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_row_main);
            moreButton = itemView.findViewById(R.id.img_row_more);
            cardView = itemView.findViewById(R.id.cv_roe_main);
            checkBox = itemView.findViewById(R.id.ckb_row_main);
            countView = itemView.findViewById(R.id.tv_row_main_videoCount);
            checkBox.setOnClickListener(this);

        }

        // toggles the folder in the activity's selection and updates the selected count
        @Override
        public void onClick(View v) {
            VideoPlayerActivity activity = videoPlayerActivity;
            // The holder's data position, less the ads before it, indexes folderPaths.
            int position = toDataPosition(getAdapterPosition());
            // isChecked already holds the new state, since the checkbox toggles before its click
            // listener runs.
            if (((CheckBox) v).isChecked()) {
                // Any manual toggle clears the static allSelected flag, so later binds stop
                // forcing every box checked.
                VideoPlayerActivity.allSelected = false;
                activity.selectedPaths.add(activity.folderPaths.get(position));
                // The count is raised before it is passed, so the first check sends 1.
                activity.updateSelectedCount(++activity.selectedCount);
            } else {
                VideoPlayerActivity.allSelected = false;
                activity.selectedPaths.remove(activity.folderPaths.get(position));
                activity.updateSelectedCount(--activity.selectedCount);
            }
        }
    }
}
