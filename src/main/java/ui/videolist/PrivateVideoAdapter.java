/*
 * Lists the videos of the private list screen, with each item's type choosing its layout: types 1
 * to 3 use the list row and type 4 the grid cell, and all four bind through bindItem. The adapter
 * shares items with its creator and reads the activity's actionMode, selectedList and static
 * allSelected to draw the checkboxes. Taps and long presses report the holder's adapter position
 * to listener, and checkbox toggles go to the activity's onItemChecked.
 */
package ui.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.OptionSelectListener;
import database.VideoItem;
import utils.FileUtils;
import com.bumptech.glide.Glide;

public class PrivateVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean selectable = true;
    public OptionSelectListener listener;
    public Context context;
    public ArrayList<VideoItem> items;
    public UmvalPrivateListActivity activity;

    public PrivateVideoAdapter(ArrayList<VideoItem> items, Context context, boolean selectable) {
        // The list is kept, not copied, so removeItems changes the caller's list too.
        this.items = items;
        this.context = context;
        // The context must be a UmvalPrivateListActivity, or this cast throws ClassCastException.
        this.activity = (UmvalPrivateListActivity) context;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type field, so an item's type must be one of 1 to 4 for
        // it to get a holder.
        return this.items.get(position).type;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reads the holder's own type rather than the item's; both match, since RecyclerView binds
        // a holder made for this position's type.
        int viewtype = viewHolder.getItemViewType();

        switch (viewtype) {
            case 1:
                bindItem(position, viewHolder);
                break;
            case 2:
                bindItem(position, viewHolder);
                break;
            case 3:
                bindItem(position, viewHolder);
                break;
            case 4:
                bindItem(position, viewHolder);
                break;
            default:

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        switch (viewType) {
            case 1:
                return new PrivateVideoViewHolder(inflater.inflate(R.layout.umvalrow_videolist, parent, false));
            case 2:
                return new PrivateVideoViewHolder(inflater.inflate(R.layout.umvalrow_videolist, parent, false));
            case 3:
                return new PrivateVideoViewHolder(inflater.inflate(R.layout.umvalrow_videolist, parent, false));
            // layout for grid mode
            case 4:
                return new PrivateVideoViewHolder(inflater.inflate(R.layout.umvalitem_layout_grid, parent, false));

            default:

        }
        return null;
    }

    /**
     * Binding only catches NumberFormatException; a name without a leading character throws
     * StringIndexOutOfBoundsException, which is not caught.
     */
    public final void bindItem(int position, RecyclerView.ViewHolder viewHolder) {
        try {
            PrivateVideoViewHolder holder = (PrivateVideoViewHolder) viewHolder;


            // getName keeps only the last path segment, so the folder part of the path is never
            // shown.
            String name = new File(items.get(position).path).getName();
            // Drops the first character of the file name before cutting off the extension, so
            // ".clip.mp4" is shown as "clip".
            String unhiddenName = name.substring(1);
            String shownName = unhiddenName.contains(".") ? unhiddenName.substring(0, unhiddenName.lastIndexOf(".")) : unhiddenName;
            holder.nameView.setText(shownName);
            // Selecting the view lets a name set to marquee ellipsizing scroll.
            holder.nameView.setSelected(true);
            Glide.with(context).load(items.get(position).path).into(holder.thumbView);
            String durationValue = items.get(position).durationText;
            if (durationValue != null) {
                // A value that is not a whole number within int range throws
                // NumberFormatException, which the catch below turns into a toast, leaving this
                // bind's listeners and checkbox unset.
                long milliseconds = Integer.parseInt(durationValue);
                // Minutes are not capped at 59 or split into hours: "125000" gives 2 minutes and
                // 125 - 120 = 5 seconds, so "02:05", and 6000000 gives "100:00".
                holder.durationView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                        TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))));
            } else {
                holder.durationView.setText("00:00");
            }

            holder.cardView.setOnClickListener(new clicks.DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        // The position is read at tap time, so it follows the row after inserts or
                        // moves; it is a plain index into items, since this list has no ads.
                        listener.onItemAction(v, viewHolder.getAdapterPosition());
                    }
                }
            });
            holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v, viewHolder.getAdapterPosition());
                    return true;
                }
            });
            holder.moreButton.setOnClickListener(new clicks.DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onItemAction(v, viewHolder.getAdapterPosition());
                    }
                }
            });

            // In action mode the checkbox replaces the more button; a row is checked when all are
            // selected or when its video is in the selection.
            if (activity.actionMode) {

                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(false);
                holder.moreButton.setVisibility(View.GONE);
                // allSelected is a static of the activity class, so it is shared by all its
                // instances.
                if (UmvalPrivateListActivity.allSelected) {
                    holder.checkBox.setChecked(true);
                } else if (!UmvalPrivateListActivity.allSelected) {
                    // contains compares each VideoItem by equals against the activity's selection.
                    holder.checkBox.setChecked(activity.selectedList.contains(items.get(position)));
                }

            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            showError();
        }
    }

    public void showError() {
        FileUtils.showToast(context, "Some error occurs");
    }


    public void removeItems(ArrayList<VideoItem> removeList) {

        try {
            for (VideoItem name : removeList
            ) {
                // Each video is removed by equals, and only its first match; a video not in items
                // is skipped, and any exception shows the error toast.
                items.remove(name);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showError();
        }
    }

    public class PrivateVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public ImageView thumbView;
        public LinearLayout cardView;
        public ImageView moreButton;
        public TextView durationView;
        public CheckBox checkBox;

        public PrivateVideoViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_row_videoList_name);
            thumbView = itemView.findViewById(R.id.img_row_videoList_thumb);
            cardView = itemView.findViewById(R.id.cv_row_videoList);
            moreButton = itemView.findViewById(R.id.img_row_more_videoList);
            durationView = itemView.findViewById(R.id.tv_row_videoList_duration);
            checkBox = itemView.findViewById(R.id.ckb_row_videoList);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // The checkbox's adapter position is passed on as is; any exception from the
                // activity is caught and shown as a toast.
                activity.onItemChecked(view, getAdapterPosition());
            } catch (Exception ex) {
                ex.printStackTrace();
                showError();
            }
        }
    }
}
