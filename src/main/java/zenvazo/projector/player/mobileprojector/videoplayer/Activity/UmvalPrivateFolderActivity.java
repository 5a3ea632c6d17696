/*
 * Shows a PIN screen for the private folder. onCreate reads two stored PIN values and picks one of
 * three states: setting a new PIN, entering the saved PIN, or confirming. It then hands PIN entry
 * to a PinEntryListener and the back button to a BackClickListener, each built with this activity.
 * showWrongPinError and openPrivateList are public so that other code holding the activity can
 * report a wrong PIN or move on to the list.
 */
package zenvazo.projector.player.mobileprojector.videoplayer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdActivity;
import app.player.AppPreferences;
import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.customview.UmvalLockEditText;
import playerlisteners.BackClickListener;
import playerlisteners.PinEntryListener;

public class UmvalPrivateFolderActivity extends AdActivity {
    public AppPreferences prefs;
    public UmvalLockEditText pinEditText;
    public TextView statusText;
    /**
     * The string "null" marks that no PIN is stored, matching the stored preference values; this
     * field only gets a real PIN in the enter-PIN state.
     */
    public String savedPin = "null";
    public boolean newPinMode = false;
    public boolean confirmPinMode = false;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.playeractivity_private_folder);
        // The screen stays awake while the PIN is typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadNativeAdAlternate();
        this.pinEditText = (UmvalLockEditText) findViewById(R.id.et_private_pin);
        this.backButton = (ImageView) findViewById(R.id.img_back_privateFolder);
        this.statusText = (TextView) findViewById(R.id.tv_private);
        AppPreferences appPreferences = new AppPreferences(this);
        this.prefs = appPreferences;
        // The comparisons ignore case. If both stored values are "null", a new PIN is set. If only
        // the confirm value is "null", the saved PIN is loaded and must be entered. If a confirm
        // value exists, confirm mode is used whatever the first value holds.
        if (appPreferences.getPrivatePin().equalsIgnoreCase("null") && this.prefs.getPrivatePinConfirm().equalsIgnoreCase("null")) {
            this.newPinMode = true;
            this.statusText.setText(R.string.set_your_pin);
        } else if (this.prefs.getPrivatePinConfirm().equalsIgnoreCase("null")) {
            this.savedPin = this.prefs.getPrivatePin();
            this.statusText.setText(R.string.please_enter_pin);
        } else {
            this.confirmPinMode = true;
            this.statusText.setText(R.string.conform_pin);
        }
        this.backButton.setOnClickListener(new BackClickListener(this, 2000L));
        this.pinEditText.setOnPinEnteredListener(new PinEntryListener(this));
    }

    public void showWrongPinError() {
        this.pinEditText.setError(true);
        ((TextView) findViewById(R.id.tv_private_error)).setText("Wrong PIN Try Again");
        // The text is cleared 500 ms later, so the error state is visible before the field empties
        // for another try.
        this.pinEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                UmvalPrivateFolderActivity.this.pinEditText.setText(null);
            }
        }, 500L);
    }

    public void openPrivateList() {
        // In VideoPlayerActivity's static hide mode, the screen just closes without opening the
        // list.
        if (VideoPlayerActivity.hideMode) {
            finish();
            return;
        }
        Intent intent = new Intent(this, UmvalPrivateListActivity.class);
        intent.putExtra("FROM", "private");
        startActivityWithAds(intent);
        // Finishing removes the PIN screen from the back stack, so pressing back from the list
        // does not return to it.
        finish();
    }
}
