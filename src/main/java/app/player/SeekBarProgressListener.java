/*
 * Seeks the floating player to the seek bar position when the user drags it; the touch callbacks
 * do nothing.
 */
package app.player;

import android.widget.SeekBar;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
	
	public final UmvalFloatingService service;
	
	public SeekBarProgressListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// Changes made by code rather than by touch are ignored, so programmatic progress updates
		// never cause a seek.
		if (fromUser) {
			SimpleExoPlayer popupPlayer = service.videoPlayer;
			if (popupPlayer != null) {
				// progress is in milliseconds, since the seek bar max is set to the duration.
				popupPlayer.seekTo(progress);
			}
		}
	}
	
}
