package app.player;

import android.view.View;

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
	public void onPositionDiscontinuity(int i) {
	
	}
	
	@Override
	public void onLoadingChanged(boolean b) {
	
	}
	
	@Override
	public void onPlaybackParametersChanged(PlaybackParameters tracker) {
	
	}
	
	@Override
	public void onSeekProcessed() {
	
	}
	
	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		
		// Hides the play button whenever the tracks change.
		service.playButton.setVisibility(View.GONE);
	}
	
	@Override
	public void onPlayerError(ExoPlaybackException error) {
	
	}
	
	@Override
	public void onRepeatModeChanged(int i) {
	
	}
	
	@Override
	public void onPlayerStateChanged(boolean b, int playbackState) {
		
		// State 3: sets the seek bar range to the duration and starts progress updates after one
		// second.
		if (playbackState == 3) {
			service.seekBar.setMax((int) service.videoPlayer.getDuration());
			service.seekBar.postDelayed(service.progressUpdater, 1000);
			
		} else if (playbackState == 4) {
			SimpleExoPlayer clock = service.videoPlayer;
			if (clock != null) {
				// State 4: the seek uses position 0 with the minimum-long-plus-one sentinel as the
				// second argument.
				clock.seekTo(0, -9223372036854775807L);
			}
		}
	}
	
	@Override
	public void onShuffleModeEnabledChanged(boolean b) {
	
	}
	
	@Override
	public void onTimelineChanged(Timeline dataSource, Object o, int i) {
	
	}
	
}
