/*
 * Thank-you screen with a native ad. Yes closes every activity of the task with finishAffinity. No
 * and back both return to StartingActivity through startActivityWithAds with
 * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing StartingActivity.
 */
package zenvazo.projector.player.mobileprojector.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zenvazo.projector.player.mobileprojector.R;

import ads.AdActivity;

public class ThankYouActivity extends AdActivity implements View.OnClickListener {

    @Override
    public void onBackPressed() {
        startActivityWithAds(new Intent(ThankYouActivity.this,StartingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);

        loadNativeAd();
    }

    @Override
    public void onClick(View view) {
        // Only iv_yes and iv_no are handled; other ids fall through with no effect.
        switch (view.getId()){
            case R.id.iv_yes:
                finishAffinity();
                break;
            case R.id.iv_no:
                startActivityWithAds(new Intent(ThankYouActivity.this,StartingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }
}
