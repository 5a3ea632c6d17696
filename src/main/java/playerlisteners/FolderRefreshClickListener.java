/*
 * Dialog confirm handler that gathers every video whose folder name matches a selected folder into
 * pendingMoveItems, splits them by storage root and hands each group to the activity. Videos under
 * the root named storageName go to lockSelected, all others to renameFolders, and action mode is
 * left at the end.
 */
package playerlisteners;

import android.content.DialogInterface;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.VideoPlayerActivity;


public class FolderRefreshClickListener implements DialogInterface.OnClickListener {

    public final VideoPlayerActivity activity;

    public FolderRefreshClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.pendingMoveItems.clear();
        // Replace each selected path with its last path segment
        for (int i = 0 , x = 0; i < activity.selectedPaths.size(); i++) {
            x++;
            activity.selectedPaths.add(activity.selectedPaths.get(i).substring(activity.selectedPaths.get(i).lastIndexOf("/")+1));
            activity.selectedPaths.remove(i);
            if (x<activity.selectedPaths.size()) i--;
        }

        for (int i = 0; i < activity.videoItems.size(); i++) {
            if (activity.selectedPaths.contains(activity.videoItems.get(i).folderName)){
                activity.pendingMoveItems.add(activity.videoItems.get(i));
            }
        }
        if (activity.pendingRenameItems != null && activity.pendingLockItems != null){
            activity.pendingLockItems.clear();
            activity.pendingRenameItems.clear();
        }

        for (int i = 0; i < activity.pendingMoveItems.size(); i++) {

            if (activity.getRootFolderName(activity.pendingMoveItems.get(i).path).equalsIgnoreCase(activity.storageName)){
                activity.pendingLockItems.add(activity.pendingMoveItems.get(i));
            }else {
                activity.pendingRenameItems.add(activity.pendingMoveItems.get(i));

            }
        }
        // An empty group is skipped.
        if (activity.pendingLockItems != null && !activity.pendingLockItems.isEmpty()) {
            activity.lockSelected(activity.pendingLockItems);
        }
        if (activity.pendingRenameItems != null && !activity.pendingRenameItems.isEmpty()) {
            activity.renameFolders(activity.pendingRenameItems);
        }
        activity.exitActionMode();
    }
}
