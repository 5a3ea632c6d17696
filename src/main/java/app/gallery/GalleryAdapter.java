/*
 * Shows a list of file paths as cards with the file name and a Glide-loaded thumbnail, on top of a
 * base adapter that also takes an ad style and interval. The base asks this class for the data
 * count, item holders and binding. A click on a card passes a 2000 ms time check and reaches the
 * listener only when mode is not 0.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ads.AdActivity;
import ads.NativeAdRecyclerAdapter;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.R;

import java.io.File;
import java.util.ArrayList;


public class GalleryAdapter extends NativeAdRecyclerAdapter<String>{

    /**
     * The constructor keeps the caller's list rather than a copy.
     */
    public ArrayList<String> paths;
    public int mode;
    public boolean loop;
    public GalleryItemListener listener;
    /**
     * One timestamp for the whole adapter, so an accepted click on any card blocks clicks on every
     * card for 2000 ms.
     */
    public long lastClickTime = 0;


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView imageView;
        public CardView cardView;


        public VideoViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtName);
            imageView = view.findViewById(R.id.ivApp);
            cardView = view.findViewById(R.id.card_view);

        }
    }

    public interface GalleryItemListener {
        public void onItemClick(int position);


    }

    public GalleryAdapter(AdActivity context,
                          GalleryItemListener listener,
                          ArrayList<String> paths,
                          int mode,
                          boolean loop,
                          int adStyle,
                          int adInterval) {
        super(context, adStyle, adInterval);
        this.listener = listener;
        this.mode = mode;
        this.loop = loop;
        this.paths = paths;


    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, null));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {

        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        // The selected state is what lets a marquee-ellipsized TextView scroll, if the layout asks
        // for marquee.
        videoHolder.nameText.setText(new File(paths.get(position)).getName());
        videoHolder.nameText.setSelected(true);

        File file = new File(paths.get(position));
        Glide.with(activity)
                .load(file)
                .placeholder(R.mipmap.ic_launcher)
                .into(videoHolder.imageView);

        // The listener captures position at bind time, so it reports that index until the card is
        // bound again.
        videoHolder.cardView.setOnClickListener(
                new DebouncedClickListener(2000) {
                    @Override
                    public void onDebouncedClick(View v) {
                        long clickTime = System.currentTimeMillis();
                        // With lastClickTime 3500, a click at 5000 gives 1500, which is not over
                        // 2000, so it is dropped. A click at 5600 passes and becomes the new
                        // lastClickTime. The first click passes because lastClickTime starts at 0.
                        if (clickTime - lastClickTime > 2000){
                            lastClickTime = clickTime;

                            if (mode != 0){
                                listener.onItemClick(position);
                            }
                        }
                    }


                });
    }

    @Override
    public int getDataCount() {
        return paths.size();
    }

    @Override
    public int getDataItemType(int position) {
        // Every path uses the same type, so one holder kind serves all items.
        return 0;
    }
}
