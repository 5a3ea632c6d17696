/*
 * Dialog confirm handler that collects the videos of the folder at position into unusedItems,
 * drops any whose file no longer exists, and sends the list to lockSelected or renameFolders
 * depending on whether the folder's root name equals storageName. Any exception, such as a bad
 * position, is caught and printed, ending the click handling.
 */
package playerlisteners;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;

import app.media.VideoItem;

public class ReloadFolderClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;
    public final int position;

    public ReloadFolderClickListener(VideoPlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            activity.unusedItems.clear();
            String folder = activity.folderNames.get(position);

            if (activity.videoItems != null) {
                if (!activity.videoItems.isEmpty() && !folder.isEmpty()) {

                    for (int j = 0; j < activity.videoItems.size(); j++) {
                        if (folder.equalsIgnoreCase(activity.videoItems.get(j).folderName)) {
                            activity.unusedItems.add(activity.videoItems.get(j));
                            // Overwritten on each match, so it ends as the parent of the last
                            // matching video; with no match it keeps its earlier value.
                            activity.renameSourcePath = String.valueOf(new File(activity.videoItems.get(j).path).getParentFile());
                        }
                    }
                    for (int x = 0; x < activity.unusedItems.size(); x++) {
                        File file = new File(activity.unusedItems.get(x).path);
                        if (!file.exists()) {
                            activity.unusedItems.remove(x);
                            // Stepping back after a removal keeps the next item, which has shifted
                            // into slot x, from being skipped.
                            x--;
                        }
                    }
                }
            }
            // This is the same list object as unusedItems, not a copy.
            final ArrayList<VideoItem> renameVideoItems = activity.unusedItems;
            if (activity.getRootFolderName(activity.renameSourcePath).equalsIgnoreCase(activity.storageName)) {
                if (renameVideoItems != null && activity.pendingLockItems != null ) {
                    activity.pendingLockItems.clear();
                    activity.pendingLockItems.addAll(renameVideoItems);
                }
                activity.lockSelected(renameVideoItems);

            } else {
                activity.renameFolders(renameVideoItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
