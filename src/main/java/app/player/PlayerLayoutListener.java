/*
 * Records the floating view's measured width into the service's startX once, after the first
 * layout pass.
 */
package app.player;

import android.view.ViewTreeObserver;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final UmvalFloatingService service;
	
	public PlayerLayoutListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@Override
	public void onGlobalLayout() {
		
		// Removing itself first keeps later layouts, such as the full-width toggle, from
		// overwriting startX.
		service.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		service.startX = service.view.getMeasuredWidth();
	}
	
}
