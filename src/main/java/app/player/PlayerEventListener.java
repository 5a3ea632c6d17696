/*
 * Reacts to the floating service's player events; only the track-change and state-change callbacks
 * have bodies, and the rest are empty. A track change hides the play button. Reaching the ready
 * state sizes the seek bar to the media duration and schedules the service's progress updater, and
 * reaching the end seeks back to the start. The service supplies the player, seek bar, button and
 * updater, each read when the event arrives.
 */
package app.player;

import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;



public class PlayerEventListener implements Player.EventListener {
	
	public final UmvalFloatingService service;
	
	public PlayerEventListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@Override
	public void onPositionDiscontinuity(int reason) {
	
	}
	
	@Override
	public void onLoadingChanged(boolean isLoading) {
	
	}
	
	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
	
	}
	
	@Override
	public void onSeekProcessed() {
	
	}
	
	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		
		service.playButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onPlayerError(ExoPlaybackException error) {
	
	}
	
	@Override
	public void onRepeatModeChanged(int repeatMode) {
	
	}
	
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		
		// Ready: sets the seek bar range to the duration and starts progress updates after one
		// second.
		if (playbackState == Player.STATE_READY) {
			// The seek bar counts in milliseconds, matching the seekTo(progress) call in
			// SeekBarProgressListener.
			service.seekBar.setMax((int) service.videoPlayer.getDuration());
			// postDelayed runs the updater on the seek bar's UI thread; each entry into the ready
			// state posts it again.
			service.seekBar.postDelayed(service.progressUpdater, 1000);
			
		} else if (playbackState == Player.STATE_ENDED) {
			// Read into a local so the null check and the seek use the same reference.
			SimpleExoPlayer popupPlayer = service.videoPlayer;
			if (popupPlayer != null) {
				// Ended: back to the start of the first window, at its default position.
				popupPlayer.seekTo(0, C.TIME_UNSET);
			}
		}
	}
	
	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
	
	}
	
	@Override
	public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
	
	}
	
}
