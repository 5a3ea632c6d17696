/*
 * Screen with three image tiles, each opening E_HowProjectWorksDetail through the inherited
 * startActivityWithAds with a "data" extra of "1", "2" or "3". onCreate sets the layout, loads a
 * native ad and looks up the three views. It then attaches one shared DebouncedClickListener that
 * tells taps apart by view id.
 */
package zenvazo.projector.player.mobileprojector.projector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ads.AdActivity;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.R;

public class E_HowProjectWorks extends AdActivity {
    public ImageView firstImage, secondImage, thirdImage;
    /**
     * Reassigned on every accepted tap, so it holds only the most recently built detail Intent.
     */
    public Intent detailIntent;

    @Override
    public void onBackPressed() {
        // Back presses go to the activity's back dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_how_project_works);

        loadNativeAd();
        firstImage = findViewById(R.id.data1);
        secondImage = findViewById(R.id.data2);
        thirdImage = findViewById(R.id.data3);

        // A single instance serves all three tiles, and onDebouncedClick picks the target by the
        // clicked view's id.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Views with any other id match no case and do nothing.
                switch (v.getId()) {
                    case R.id.data1:
                        // The extra is a String, not an int, because the detail screen compares it
                        // with String.equals.
                        detailIntent = new Intent(E_HowProjectWorks.this, E_HowProjectWorksDetail.class);
                        detailIntent.putExtra("data", "1");
                        startActivityWithAds(detailIntent);
                        break;

                    case R.id.data2:
                        detailIntent = new Intent(E_HowProjectWorks.this, E_HowProjectWorksDetail.class);
                        detailIntent.putExtra("data", "2");
                        startActivityWithAds(detailIntent);
                        break;

                    case R.id.data3:
                        detailIntent = new Intent(E_HowProjectWorks.this, E_HowProjectWorksDetail.class);
                        detailIntent.putExtra("data", "3");
                        startActivityWithAds(detailIntent);
                        break;
                }
            }
        };
        firstImage.setOnClickListener(debouncedClickListener);
        secondImage.setOnClickListener(debouncedClickListener);
        thirdImage.setOnClickListener(debouncedClickListener);

    }
}
