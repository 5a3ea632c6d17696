/*
 * On a debounced tap, switches the floating player between its recorded narrow width and full
 * screen width, and shows the extra layout only when wide. hasVolumeControls records the current
 * mode and flips at the end of each branch.
 */
package app.player;

import android.view.View;
import android.view.ViewGroup;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class FullscreenClickListener extends DebouncedClickListener {
	
	public final UmvalFloatingService service;
	
	public FullscreenClickListener(UmvalFloatingService service, long intervalMillis){
		super(intervalMillis);
		this.service = service;
	}
	
	@Override
	public void onDebouncedClick(View v) {
		
		if (service.hasVolumeControls) {
			
			
			service.layout.setVisibility(View.GONE);
			// startX is the width PlayerLayoutListener measured after the first layout.
			service.layoutParams.width = service.startX;
			// Changing the window's layout params has no effect until they are pushed through the
			// window manager.
			service.windowManager.updateViewLayout(service.view, service.layoutParams);
			
			// The frame and relative layout are resized too, so their width matches the window.
			ViewGroup.LayoutParams params = service.floatingFrame.getLayoutParams();
			params.width = service.startX;
			service.floatingFrame.setLayoutParams(params);
			
			params = service.relativeLayout.getLayoutParams();
			params.width = service.startX;
			service.relativeLayout.setLayoutParams(params);
			service.hasVolumeControls = false;
			
		} else {
			
			
			service.layout.setVisibility(View.VISIBLE);
			service.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			service.windowManager.updateViewLayout(service.view, service.layoutParams);
			
			ViewGroup.LayoutParams params = service.floatingFrame.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			service.floatingFrame.setLayoutParams(params);
			
			params = service.relativeLayout.getLayoutParams();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			service.relativeLayout.setLayoutParams(params);
			service.hasVolumeControls = true;
		}
	}
}
