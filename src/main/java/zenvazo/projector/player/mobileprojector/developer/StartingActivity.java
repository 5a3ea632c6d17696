/*
 * Main menu screen. It fills the native ad container either with a custom ad built from
 * AdsManager.config or with an ad loaded by AdsManager, then routes five buttons through one
 * debounced listener. Start asks for storage and camera permissions on API 23 and up, and moves on
 * to StartvideoplayerActivity only once onRequestPermissionsResult sees every result granted;
 * below API 23 it moves on at once. Rate, share, privacy and more open outside pages or AdsManager
 * helpers. Back resets AdsManager.activityIndex and goes to the thank-you screen.
 */
package zenvazo.projector.player.mobileprojector.developer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import zenvazo.projector.player.mobileprojector.R;

import ads.AdActivity;
import ads.AdsManager;
import ads.ClickDirectionListener;
import ads.GlideLoadListener;
import clicks.DebouncedClickListener;
import clicks.DenyPermissionListener;
import clicks.RetryPermissionListener;

public class StartingActivity extends AdActivity {

    /**
     * Each field holds one of the five menu buttons. onCreate gives all of them the same listener.
     */
    public ImageView startButton, rateButton, shareButton, privacyButton, moreButton;

    /**
     * Rebuilt from scratch by each permission result and used as the gate for opening the video
     * player screen.
     */
    public boolean permissionsGranted = false;
    /**
     * All three are requested together under code 2296, the only code that
     * onRequestPermissionsResult acts on.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * On API 23 and up the answer arrives later in onRequestPermissionsResult, which starts the
     * next screen. Older versions grant manifest permissions at install, so the next screen starts
     * directly.
     */
    public static void checkPermissionsAndStart(StartingActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(activity.permissions, 2296);
        }
        else {
            activity.startActivityWithAds(new Intent(activity, StartvideoplayerActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.activityIndex=0;
        startActivityWithAds(new Intent(StartingActivity.this,ThankYouActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        ViewGroup adContainer = findViewById(R.id.native_ad_container);
        // When customAd is set, a house ad is built here from config fields; otherwise AdsManager
        // fills the container itself.
        if(AdsManager.config.customAd){
            // The layout is inflated with attachToRoot false and added by hand. The returned view
            // is then the ad layout rather than the container, which the findViewById calls below
            // rely on.
            View customAdLayout = getLayoutInflater().inflate(R.layout.ad_layout_custom, adContainer, false);
            adContainer.addView(customAdLayout);
            customAdLayout.findViewById(R.id.cv_customad).setOnClickListener(new ClickDirectionListener(this));
            // Glide loads the image asynchronously, so the title set below appears without waiting
            // for it. GlideLoadListener receives both the container and the custom layout.
            Glide.with(this)
                .load(AdsManager.config.imageUrl)
                .listener(new GlideLoadListener(adContainer,customAdLayout,this))
                .into((ImageView) customAdLayout.findViewById(R.id.iv_customad_image));
            ((TextView)customAdLayout.findViewById(R.id.tv_customad_title)).setText(AdsManager.config.mTitle);
        }
        else {
            AdsManager.loadNativeAd(StartingActivity.this, adContainer);
        }

        startButton = findViewById(R.id.gb_start);
        rateButton = findViewById(R.id.gb_rate);
        shareButton = findViewById(R.id.gb_share);
        privacyButton = findViewById(R.id.gb_privacy);
        moreButton = findViewById(R.id.gb_more);

        // One instance serves all five buttons and dispatches on the clicked view's id. Any other
        // id reaches default and does nothing.
        DebouncedClickListener buttonClickListener = new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View v) {
                switch (v.getId()) {
                    case R.id.gb_share: {
                        AdsManager.shareApp(StartingActivity.this);
                    }
                    break;
                    case R.id.gb_rate: {
                        AdsManager.rateApp(StartingActivity.this);
                    }
                    break;
                    case R.id.gb_privacy: {
                        try {
                            // An empty privacyPolicyUrl falls back to a fixed page. Because the
                            // isEmpty call sits inside the try, a null URL is also swallowed by
                            // the catch.
                            StartingActivity.this.startActivity(!AdsManager.config.privacyPolicyUrl.isEmpty()
                                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(AdsManager.config.privacyPolicyUrl))
                                    : new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/?m=1")));
                        } catch (Exception e) {
                            // no app can open the policy page; ignore the click
                        }
                    }
                    break;
                    case R.id.gb_more: {
                        // Both branches try the market: scheme first and fall back to the web
                        // store page only on ActivityNotFoundException; other exceptions are not
                        // caught. An empty accountName switches to a fixed developer id.
                        if (!AdsManager.config.accountName.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://developer?id=" + AdsManager.config.accountName + "&hl=en"));
                            // NO_HISTORY keeps the store out of this back stack, and NEW_DOCUMENT
                            // with MULTIPLE_TASK opens it as a separate task instead of on top of
                            // this one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                StartingActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // no store app installed, open the web page instead
                                StartingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/developer?id="
                                                + AdsManager.config.accountName + "&hl=en")));
                            }
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://developer?id=Sample+Studio&hl=en"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                StartingActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                StartingActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio&hl=en")));
                            }
                        }
                    }
                    break;
                    case R.id.gb_start: {
                        // On API 23 and up nothing opens here; navigation waits for the permission
                        // result.
                        checkPermissionsAndStart(StartingActivity.this);
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        startButton.setOnClickListener(buttonClickListener);
        rateButton.setOnClickListener(buttonClickListener);
        shareButton.setOnClickListener(buttonClickListener);
        privacyButton.setOnClickListener(buttonClickListener);
        moreButton.setOnClickListener(buttonClickListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode == 2296) {
            // An empty grantResults, which the platform delivers when the request is cancelled,
            // skips the loop, so permissionsGranted keeps its previous value.
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                // This keeps a running AND over the results. Index 0 starts fresh and ignores any
                // earlier value, and each later index stays true only if every earlier result was
                // granted. Example: granted, denied, granted yields true, then false, then false.
                permissionsGranted = (i == 0 || permissionsGranted) && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // user rejected the permission
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (showRationale) {
                        //Show permission explanation dialog...
                        showAlert();
                    }
                }
            }
            if (permissionsGranted) {
                startActivityWithAds(new Intent(StartingActivity.this, StartvideoplayerActivity.class));
            }
        }
    }

    /**
     * The dialog only collects the answer. I'M SURE is handled by DenyPermissionListener and
     * RE-TRY by RetryPermissionListener, and each receives this activity.
     */
    private void showAlert() {
        new AlertDialog.Builder(this).setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage("Without those permission the app is unable to work. Are you sure you want to deny this permission?")
                .setNegativeButton("I'M SURE", new DenyPermissionListener(StartingActivity.this))
                .setPositiveButton("RE-TRY", new RetryPermissionListener(StartingActivity.this)).show();
    }
}
