/*
 * Resumes the floating player on a debounced tap and swaps the play button for the pause button.
 */
package app.player;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class PlayClickListener extends DebouncedClickListener {
	
	public final UmvalFloatingService service;
	
	public PlayClickListener(UmvalFloatingService service, long intervalMillis) {
		
		super(intervalMillis);
		this.service = service;
	}
	
	@Override
	public void onDebouncedClick(View v) {
		
		if (service.videoPlayer != null) {
			// Only acts while paused; a tap during playback changes nothing, and a missing player
			// is skipped above.
			if (!(service.videoPlayer.getPlayWhenReady())) {
				
				service.videoPlayer.setPlayWhenReady(true);
				service.playButton.setVisibility(View.GONE);
				service.pauseButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
