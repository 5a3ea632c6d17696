/*
 * Leaves the floating window for the full-screen player: saves progress, opens the player activity
 * with the current video position, then stops the service.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPlayerActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

public class ReturnToPlayerClickListener implements View.OnClickListener {
	
	public final UmvalFloatingService service;
	
	public ReturnToPlayerClickListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		
		UmvalFloatingService.fromService = true;
		service.saveProgress();
		Intent intent = new Intent(service.getApplicationContext(), UmvalPlayerActivity.class);
		intent.putExtra("FROM", "popUp");
		intent.putExtra("video_position_service", service.videoPosition);
		// A service has no task of its own, so NEW_TASK is needed; CLEAR_TASK first removes the
		// activities already in that task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		
		
		service.startActivity(intent);
		service.stopSelf();
	}
	
}
