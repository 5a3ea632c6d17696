/*
 * Exit screen that shows a native ad and sends the user on to the thank-you screen. The back key
 * and the start button take the same path: both reset the shared AdsManager.activityIndex to 0 and
 * then go through startActivityWithAds.
 */
package zenvazo.projector.player.mobileprojector.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import zenvazo.projector.player.mobileprojector.R;

import ads.AdActivity;
import ads.AdsManager;
import clicks.DebouncedClickListener;

public class ExitActivity extends AdActivity{

    public ImageView startButton;
    @Override
    public void onBackPressed() {
        AdsManager.activityIndex=0;
        startActivityWithAds(new Intent(ExitActivity.this,ThankYouActivity.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        loadNativeAd();

        startButton = findViewById(R.id.gb_start);

        // Taps are filtered through a 2000 debounce before reaching onSingleClick.
        startButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View view) {
                AdsManager.activityIndex=0;
                startActivityWithAds(new Intent(ExitActivity.this,ThankYouActivity.class));
            }
        });

    }

}
