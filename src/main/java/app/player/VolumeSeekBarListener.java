/*
 * Sets the device's music stream volume to the volume seek bar's position on every change.
 */
package app.player;

import android.media.AudioManager;
import android.widget.SeekBar;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	public final UmvalFloatingService service;
	
	public VolumeSeekBarListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// Runs for code-driven changes too; progress is used directly as a volume index, and flag
		// 0 shows no system volume UI.
		service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	
	}
}
