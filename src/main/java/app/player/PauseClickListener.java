/*
 * Pauses the floating player on a debounced tap and swaps the pause button for the play button.
 */
package app.player;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class PauseClickListener extends DebouncedClickListener {
	
	public final UmvalFloatingService service;
	
	public PauseClickListener(UmvalFloatingService service, long intervalMillis){
		
		super(intervalMillis);
		this.service = service;
	}
	
	@Override
	public void onDebouncedClick(View v) {
		
		
		if (service.videoPlayer != null) {
			// Only acts while playback is requested, so a tap when already paused changes nothing.
			if (service.videoPlayer.getPlayWhenReady()) {
				service.videoPlayer.setPlayWhenReady(false);
				service.playButton.setVisibility(View.VISIBLE);
				service.pauseButton.setVisibility(View.GONE);
			}
		}
	}
}
