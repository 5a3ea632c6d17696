/*
 * Handles a completed pin entry on the private folder screen in one of three modes chosen by the
 * activity's flags. A new pin is parked in the pin-confirm preference and the activity relaunches
 * itself; a confirm entry must match that parked value before it is saved as private_pin and the
 * private list opens; otherwise the entry is checked against savedPin.
 */
package playerlisteners;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.player.AppPreferences;

import zenvazo.projector.player.mobileprojector.R;
import zenvazo.projector.player.mobileprojector.videoplayer.Activity.UmvalPrivateFolderActivity;
import zenvazo.projector.player.mobileprojector.videoplayer.customview.UmvalLockEditText;

import utils.FileUtils;

public class PinEntryListener implements UmvalLockEditText.PinListener {

    public final UmvalPrivateFolderActivity activity;

    public PinEntryListener(UmvalPrivateFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinEntered(CharSequence charSequence) {
        if (activity.newPinMode) {
            activity.newPinMode = false;
            activity.prefs.setPrivatePinConfirm(charSequence.toString());
            Intent pinSettingsIntent = new Intent(activity, UmvalPrivateFolderActivity.class);
            activity.startActivity(pinSettingsIntent);
            activity.finish();
        } else if (activity.confirmPinMode) {
            // This confirm check ignores case, while the unlock check further down uses equals and
            // is case-sensitive.
            if (activity.prefs.getPrivatePinConfirm().equalsIgnoreCase(charSequence.toString())) {
                activity.confirmPinMode = false;
                activity.prefs.setPrivatePinConfirm("null");
                // Store the confirmed pin
                AppPreferences prefs = activity.prefs;
                String pin = charSequence.toString();
                (prefs.editor = (prefs.preferences = PreferenceManager.getDefaultSharedPreferences(prefs.context)).edit()).putString("private_pin", pin);
                prefs.editor.commit();
                FileUtils.showToast(activity, activity.getString(R.string.pin_is_set));
                activity.openPrivateList();
            } else activity.showWrongPinError();
        } else {
            // The string "null" marks an unset pin; with no pin stored, an entry does nothing.
            if (!activity.prefs.getPrivatePin().equalsIgnoreCase("null")) {
                if (charSequence.toString().equals(activity.savedPin)) activity.openPrivateList();
                else  activity.showWrongPinError();
            }
        }
    }
}
