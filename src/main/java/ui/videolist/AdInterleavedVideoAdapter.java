package ui.videolist;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.AdActivity;
import ads.AdsManager;
import listeners.OptionSelectListener;
import database.VideoItem;
import utils.FileUtils;
import com.bumptech.glide.Glide;

/**
 * Copies the videos into a new list with a placeholder (type -1) inserted at each non-zero
 * multiple of adInterval.
 */
public class AdInterleavedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LIST_ITEM = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_GRID_ITEM = 2;

    /**
     * Static and overwritten by each new instance, so adjustPosition in every instance uses the
     * interval set by the most recent one.
     */
    public static int adInterval = 7;
    public boolean gridMode = true;
    public ArrayList<VideoItem> items;
    public OptionSelectListener listener;
    public AdActivity host;
    public UmvalVideoActivity activity;

    public AdInterleavedVideoAdapter(ArrayList<VideoItem> items, AdActivity host, boolean gridMode) {
        if (gridMode) {
            adInterval = 7;
        } else {
            adInterval = 10;
        }
        this.items = new ArrayList<>();

        int adCounter = 0;

        int adPlacementAfter = adInterval; // after how many items we place the ad

        //  checking the list is not empty before placing ads
        if (items.size() > 0 && adPlacementAfter > 0) {
            // Upper bound on ads; for example 20 items with interval 7 give 2 ads, at positions 7
            // and 14.
            adCounter = items.size() / adPlacementAfter; // getting total number of ads needs to be shown in the list
        }


        // every position divisible by adInterval, except the first one, holds an ad placeholder
        for (int i = 0, j = 0; i <= (items.size() + adCounter) && j < items.size(); i++) {

            if (i % adInterval != 0) { // placing real items on all the positions except when (i) is divisible by adInterval

                this.items.add(items.get(j));
                j++;  // j is separately incremented
            } else if (i != 0) { // no ad at the first position

                VideoItem adPlaceholder = new VideoItem(); // create a placeholder item
                adPlaceholder.type = -1; // type = -1 marks this item as an ad
                this.items.add(adPlaceholder);

            }
        }

        this.host = host;
        this.activity = (UmvalVideoActivity) host;
        this.gridMode = gridMode;

    }

    // maps a list position to the position among real items by skipping the ads before it
    public static int adjustPosition(AdInterleavedVideoAdapter adapter, int position) {
        // Counts placeholders from index 0 through position; for example list position 8 with one
        // ad at 7 maps to 7.
        if (adInterval > 0) {
            int adCount = 0;
            for (int i = 0; i <= position; i++) {
                if (adapter.items.get(i).type == -1) {
                    adCount++;
                }
            }
            return position - adCount;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        //  getting the viewtype  0 means it is the list item, 1 means it is the ad, 2 means it is the grid item

        VideoItem info = items.get(position);
        Log.e("UmvalVideoListAdapter", "getItemViewType: " + info.type);
        // Only item type 1 is a list row; every other non-ad type, including 0, is shown as a grid
        // item regardless of gridMode.
        if (info.type == -1)
            return TYPE_AD;
        if (info.type == 1)
            return TYPE_LIST_ITEM;
        return TYPE_GRID_ITEM;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        if (items.get(position).type == -1) {
            // if type is -1 it is an ad load the ad

            AdViewHolder holder = (AdViewHolder) viewHolder;
            AdsManager.loadNativeAd(this.host, holder.adContainer);
        } else // else load the item
        {
            ListVideoViewHolder holder = (ListVideoViewHolder) viewHolder;
            try {
                String name = new File(items.get(position).path).getName();
                // The extension is cut off; a name without a dot is shown whole.
                String shownName = name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
                holder.nameView.setText(shownName);
                Glide.with(host).load(items.get(position).path).into(holder.thumbView);

                String durationValue = String.valueOf(items.get(position).duration);
                    // A leading minus sign is removed so that negative durations are shown as
                    // their absolute value.
                    if (durationValue != null && !durationValue.isEmpty() && String.valueOf(durationValue.charAt(0)).equals("-")) {
                        durationValue = durationValue.substring(1);
                    }
                Log.e("---adapterdur", "" + durationValue);
                if (durationValue != null) {
                    long milliseconds = Integer.parseInt(durationValue);
                    holder.durationView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                            TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))));
                } else {
                    holder.durationView.setText("00:00");
                }


                holder.cardView.setOnClickListener(new ThrottledHolderClickListener(this, 2000, holder));
                holder.cardView.setOnLongClickListener(new HolderLongClickListener(this));
                holder.moreButton.setOnClickListener(new HolderClickListener(this, 2000, holder));

                // In action mode a row is checked when the hideMode flag selects all rows, or when
                // its video is in the selection.
                if (activity.actionMode) {

                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(false);
                    holder.moreButton.setVisibility(View.GONE);
                    if (activity.hideMode) {
                        holder.checkBox.setChecked(true);
                    } else if (!activity.hideMode) {
                        holder.checkBox.setChecked(activity.selectedVideos.contains(items.get(position)));
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.moreButton.setVisibility(View.VISIBLE);
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                showError();
            } catch (IllegalArgumentException ex) {
                showError();
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LIST_ITEM)
            return new ListVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.umvalrow_videolist, parent, false));
        else {
            if (viewType == TYPE_GRID_ITEM)
                return new ListVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.umvalitem_layout_grid, parent, false));
        }
        // Any type other than the list and grid types gets the ad holder.
        return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ad, parent, false));// returning ad viewholder for ad item

    }

    public final void showError() {
        FileUtils.showToast(host, "Some error occur");
    }

    /**
     * Removes by equals from the interleaved list without moving the ad placeholders, so later ads
     * no longer fall on multiples of adInterval, and redraws the list.
     */
    public void removeItems(ArrayList<VideoItem> removeList) {

        try {
            for (VideoItem name : removeList
            ) {
                items.remove(name);
                activity.displayItems.remove(name);
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            showError();
        }
    }

    public class ListVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageView thumbView;
        public LinearLayout cardView;
        public ImageView moreButton;
        public TextView durationView;
        public CheckBox checkBox;

        public ListVideoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_row_videoList_name);
            thumbView = itemView.findViewById(R.id.img_row_videoList_thumb);
            cardView = itemView.findViewById(R.id.cv_row_videoList);
            moreButton = itemView.findViewById(R.id.img_row_more_videoList);
            durationView = itemView.findViewById(R.id.tv_row_videoList_duration);
            checkBox = itemView.findViewById(R.id.ckb_row_videoList);
            checkBox.setOnClickListener(this);
        }

        // toggles the video in the activity's selection and updates the selected count
        @Override
        public void onClick(View view) {
            UmvalVideoActivity activity = AdInterleavedVideoAdapter.this.activity;
            // the list position, less the ads before it, indexes displayItems
            int position = adjustPosition(AdInterleavedVideoAdapter.this, getAdapterPosition());
            if (((CheckBox) view).isChecked()) {
                UmvalVideoActivity.hideMode = false;
                activity.selectedVideos.add(activity.displayItems.get(position));
                activity.updateSelectionCount(++activity.selectionCount);
            } else {
                UmvalVideoActivity.hideMode = false;
                activity.selectedVideos.remove(activity.displayItems.get(position));
                activity.updateSelectionCount(--activity.selectionCount);
            }
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout adContainer;


        public AdViewHolder(View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
