/*
 * Live search for the video player screen: after each edit made while searchEdit has focus, it
 * rebuilds searchResults from videoItems by title and shows them in searchList in place of the
 * main list and now-playing panel. Only afterTextChanged does work.
 */
package playerlisteners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

import java.util.ArrayList;

import app.media.VideoItem;
import ui.videolist.VideoGridAdapter;

public class SearchTextWatcher implements TextWatcher {

    public final VideoPlayerActivity activity;

    public SearchTextWatcher(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Edits made while another view holds focus are ignored.
        if (activity.getCurrentFocus() == activity.searchEdit){
            final String searchQuery = editable.toString();
            // A fresh list is built on every change; an empty query matches every title, since any
            // string contains the empty string.
            activity.searchResults = new ArrayList<>();
            // Case-insensitive match on the video name
            for (VideoItem item : activity.videoItems) {
                if (item.title.toLowerCase().contains(searchQuery.toLowerCase())) {
                    activity.searchResults.add(item);
                }
            }
            // A new adapter and one-column GridLayoutManager are made per edit; 0 and 7 are passed
            // to VideoGridAdapter as they stand.
            activity.searchResultsAdapter = new VideoGridAdapter(activity,activity.searchResults,0, 7);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,1);
            gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(activity));
            activity.searchList.setVisibility(View.VISIBLE);
            activity.nowPlayingPanel.setVisibility(View.GONE);
            activity.videoList.setVisibility(View.GONE);
            activity.searchList.setAdapter(activity.searchResultsAdapter);
            activity.searchList.setLayoutManager(gridLayoutManager);
            activity.searchResultsAdapter.listener = activity;
        }
    }
}
