package app.player;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;

import zenvazo.projector.player.mobileprojector.videoplayer.classes.UmvalFloatingService;

import j4.x_2;

import s3.a0_2;
import s3.b0_2;
import s3.t_2;
import s3.v_2;

public class PlayerEventListener implements v_2.b {
	
	public final UmvalFloatingService service;
	
	public PlayerEventListener(UmvalFloatingService service){
		this.service = service;
	}
	
	@Override
	public void d(int i) {
	
	}
	
	@Override
	public void c(boolean b) {
	
	}
	
	@Override
	public void x(t_2 tracker) {
	
	}
	
	@Override
	public void q() {
	
	}
	
	@Override
	public void v(x_2 trackGroups, u4.g_2 trackSelections) {
		
		// Hides the play button whenever the tracks change.
		service.playButton.setVisibility(View.GONE);
	}
	
	@Override
	public void m(ExoPlaybackException error) {
	
	}
	
	@Override
	public void k(int i) {
	
	}
	
	@Override
	public void b(boolean b, int playbackState) {
		
		// State 3: sets the seek bar range to the duration and starts progress updates after one
		// second.
		if (playbackState == 3) {
			service.seekBar.setMax((int) service.player.getDuration());
			service.seekBar.postDelayed(service.progressUpdater, 1000);
			
		} else if (playbackState == 4) {
			a0_2 clock = service.player;
			if (clock != null) {
				// State 4: the seek uses position 0 with the minimum-long-plus-one sentinel as the
				// second argument.
				clock.b_3.i(0, -9223372036854775807L);
			}
		}
	}
	
	@Override
	public void w(boolean b) {
	
	}
	
	@Override
	public void g(b0_2 dataSource, Object o, int i) {
	
	}
	
}
