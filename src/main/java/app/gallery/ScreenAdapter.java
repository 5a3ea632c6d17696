/*
 * Lists drawable resource ids as images and marks the one whose position matches the int saved
 * under "isBackground" in default shared preferences, showing an overlay layout on that row only.
 * A click passes a shared 2000 ms time check before the listener receives the row's position.
 */
package app.gallery;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdActivity;
import ads.NativeAdRecyclerAdapter;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.R;

import java.util.ArrayList;

public class ScreenAdapter extends NativeAdRecyclerAdapter<Integer>  {

    /**
     * Shared by all rows, so one accepted click blocks every row for 2000 ms.
     */
    public long lastClickTime = 0;
    public ScreenItemListener listener;
    /**
     * Each entry goes to setImageResource, so it must be a drawable resource id.
     */
    public ArrayList<Integer> images;

    public ScreenAdapter(
                         final AdActivity activity,
                         ScreenItemListener listener,
                         ArrayList<Integer> images,
                         int adStyle,
                         int adInterval){
      // adStyle and adInterval are used only by the base class.
      super(activity,adStyle,adInterval);
        this.listener = listener;
        this.images = images;

    }

    public interface ScreenItemListener {
    public void onItemClick(int position);
  }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public RelativeLayout showLayout;


        public ImageViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.ivScreen);
            showLayout = view.findViewById(R.id.layoutShow);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        return  new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_list_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder screenHolder = (ImageViewHolder) holder;
        screenHolder.imageView.setImageResource(images.get(position));
        // Read on every bind, so after the saved value changes, rows must be rebound to move the
        // marker.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // With no saved value, the default 0 marks the first row; with isBackground 2, only row 2
        // shows layoutShow. The GONE branch matters because holders are reused and may still show
        // an old marker.
        if (preferences.getInt("isBackground", 0) == position) {
            screenHolder.showLayout.setVisibility(View.VISIBLE);
        } else {
            screenHolder.showLayout.setVisibility(View.GONE);
        }
        screenHolder.imageView.setOnClickListener(
                new DebouncedClickListener(2000) {
                    @Override
                    public void onDebouncedClick(View v) {
                        long clickTime = System.currentTimeMillis();
                        if (clickTime - lastClickTime > 2000) {
                            lastClickTime = clickTime;
                            listener.onItemClick(position);
                        }

                    }
                });
    }

    @Override
    public int getDataCount() {
      return images.size();
    }

    @Override
    public int getDataItemType(int position) {
      // All items share type 0, so one holder kind serves every row.
      return 0;
    }
}
