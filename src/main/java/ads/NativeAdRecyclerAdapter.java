/*
 * Abstract RecyclerView adapter that interleaves native ad rows, view type 1, with a subclass's
 * data rows. It places one ad after every interval data items, including after the last item when
 * the count is a multiple of interval. Subclasses supply the count, types, holders and binding by
 * data index. This class maps adapter positions to data indexes, and an interval of 0 shows no
 * ads.
 */
package ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import zenvazo.projector.player.mobileprojector.R;

import java.util.ArrayList;

public abstract class NativeAdRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int interval;
    public final AdActivity activity;
    public final int style;

    public NativeAdRecyclerAdapter(AdActivity activity, int style, int interval) {
        this.activity = activity;
        this.style = style;
        this.interval = interval;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 1 is reserved for ads, so getDataItemType must not return 1, or data rows
        // would get ad holders.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
                return new NativeAdViewHolder(view);
            default:
                return createItemHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            // style 0 loads the large native ad and any other value the small one; a new load is
            // requested on each bind.
            if (style == 0) {
                AdsManager.loadNativeAd(activity, adHolder.adContainer);
            } else {
                AdsManager.loadSmallNativeAd(activity, adHolder.adContainer);
            }
        } else {
            Log.d("TAG", "onBindViewHolder: " + position + " " + toDataPosition(position) + " " + getItemCount() + " " + getDataCount());
            bindItem(holder, toDataPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (interval == 0) {
            return getDataItemType(position);
        }

        // Ad slots are recomputed on every call. For 7 items with interval 3 the slots are 3 and
        // 7, giving d0 d1 d2 ad d3 d4 d5 ad d6; adding adPositions.size() shifts each slot past
        // earlier ads.
        ArrayList<Integer> adPositions = new ArrayList<>();
        int counter = 0;
        for (int i = 0; i < getDataCount(); i++) {
            if (counter == interval) {
                adPositions.add(i + adPositions.size());
                counter = 0;
            }
            counter++;
        }
        // A trailing slot is added when the data ends on a full group: 6 items with interval 3
        // give slots 3 and 7.
        if (counter == interval) {
            adPositions.add(getDataCount() + adPositions.size());
        }
        if (adPositions.contains(position))
            return 1;
        return getDataItemType(toDataPosition(position));
    }

    public abstract int getDataCount();

    public abstract int getDataItemType(int position);

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (interval == 0) {
            return count;
        }
        int adCount = 0;
        int counter = 0;
        for (int i = 0; i < count; i++) {
            if (counter == interval) {
                adCount++;
                counter = 0;
            }
            counter++;
        }
        // Must agree with getItemViewType. 7 items with interval 3 give 9 rows, 6 items give 8
        // rows with the trailing ad, and 0 items give 0 rows.
        return count + (counter == interval ? adCount + 1 : adCount);
    }

    public final int toDataPosition(int position) {
        if (interval == 0) {
            return position;
        }

        int adCount = 0;
        int counter = 0;
        // The walk covers adapter positions with ad slots included, and a slot resets counter
        // without counting. So position 8 in the 7-item, interval-3 layout passes slots 3 and 7
        // and maps to data index 6.
        for (int i = 0; i < position; i++) {
            if (counter == interval) {
                adCount += 1;
                counter = 0;
            } else {
                counter++;
            }
        }
        return position - adCount;
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
