/*
 * On a debounced tap, saves playback progress and stops the floating service.
 */
package app.player;

import android.view.View;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class StopClickListener extends DebouncedClickListener {
	
	public final UmvalFloatingService service;
	
	public StopClickListener(UmvalFloatingService service, long intervalMillis){
		
		super(intervalMillis);
		this.service = service;
	}
	
	@Override
	public void onDebouncedClick(View v) {
		
		// Saving first means the position is stored before the service begins shutting down.
		service.saveProgress();
		service.stopSelf();
	}
}
