/*
 * Shows a video list with native ads placed by NativeAdRecyclerAdapter, which asks this class for
 * the data count, a holder and each bound row. Each row shows the title, a Glide thumbnail and the
 * duration as minutes and seconds, and a card tap reports the bound position to listener. The more
 * button is hidden, and there is no selection mode.
 */
package ui.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.AdActivity;
import ads.NativeAdRecyclerAdapter;
import listeners.OptionSelectListener;
import app.media.VideoItem;
import utils.FileUtils;
import com.bumptech.glide.Glide;

public class VideoGridAdapter extends NativeAdRecyclerAdapter<VideoItem> {
    public OptionSelectListener listener;
    public Context context;
    /**
     * The list is kept as given, and getDataCount reads its size each time, so changes the caller
     * makes to it show once the adapter redraws.
     */
    public ArrayList<VideoItem> items;

    public VideoGridAdapter(AdActivity activity, ArrayList<VideoItem> items, int adStyle, int frequency) {
        super(activity, adStyle, frequency);

        this.items = items;
        // context serves both Glide and the error toast.
        this.context = activity;
    }


    // method to bind the values in the views.

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {


        GridViewHolder holder = (GridViewHolder) viewHolder;
        try {

            // Hidden on every bind, since nothing here gives the more button a listener.
            holder.moreButton.setVisibility(View.GONE);
            holder.titleView.setText(items.get(position).title);
            Glide.with(context).load(items.get(position).path).into(holder.thumbView);
            // Read as text from app.media.VideoItem, so it must be parsed before formatting.
            String durationValue = items.get(position).duration;
            if (durationValue != null) {
                // Expects milliseconds as an int string; for example "61000" is shown as "01:01".
                // A fraction of a millisecond is dropped, and a value that is not a number is shown
                // as 00:00.
                long milliseconds = durationValue.matches("\\d+(\\.\\d*)?") ? (long) Double.parseDouble(durationValue) : 0;
                holder.durationView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                        TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))));
            } else {
                holder.durationView.setText("00:00");
            }
            // Unlike the private list, the position is the one this bind got, captured in the
            // listener; it is refreshed only when the row is bound again.
            holder.cardView.setOnClickListener(new clicks.DebouncedClickListener(2000) {
                @Override
                public void onDebouncedClick(View v) {
                    if (listener != null) {
                        listener.onItemAction(v, position);
                    }
                }
            });

        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            FileUtils.showToast(context, "Some error occurs");
        } catch (IllegalArgumentException ex) {
            FileUtils.showToast(context, "Some error occurs");
        }
    }

    //  method to create ViewHolder
    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the list row layout, whose ids GridViewHolder looks up.
        return new GridViewHolder(inflater.inflate(R.layout.umvalrow_videolist, parent, false));
    }

    // method to return count of the dataList
    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getDataItemType(int position) {
        // There is a single data type, so every row uses GridViewHolder.
        return 0;
    }

    /**
     * Holds the row views; there is no checkbox, so rows can't be selected.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbView;
        public LinearLayout cardView;
        public ImageView moreButton;
        public TextView durationView;


        public GridViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_row_videoList_name);
            thumbView = itemView.findViewById(R.id.img_row_videoList_thumb);
            cardView = itemView.findViewById(R.id.cv_row_videoList);
            moreButton = itemView.findViewById(R.id.img_row_more_videoList);
            durationView = itemView.findViewById(R.id.tv_row_videoList_duration);
        }
    }


}
