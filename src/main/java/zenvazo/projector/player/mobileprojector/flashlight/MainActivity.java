/*
 * Drives the camera torch from one button. onCreate picks the first camera reporting a flash; if
 * there is none, it disables the button, shows a message and attaches no listener. Otherwise a 300
 * ms debounced tap flips torchOn through setTorch, which updates the state only after the camera
 * accepts it. onDestroy switches the torch off if it is on.
 */
package zenvazo.projector.player.mobileprojector.flashlight;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdActivity;
import clicks.DebouncedClickListener;
import zenvazo.projector.player.mobileprojector.R;

/**
 * The flashlight: one control turns the camera's torch on and off; leaving the screen turns it
 * off.
 */
public class MainActivity extends AdActivity {

    public ImageView torchButton;
    public TextView stateText;
    public CameraManager cameraManager;
    public String cameraId;
    public boolean torchOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);
        torchButton = findViewById(R.id.iv_torch);
        stateText = findViewById(R.id.tv_torch_state);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // Returns null both when no camera has a flash and when the camera list cannot be read.
        cameraId = findFlashCamera();
        if (cameraId == null) {
            torchButton.setEnabled(false);
            stateText.setText(R.string.no_flash);
            Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
            // Returning here leaves the button without a click listener, so it stays inert.
            return;
        }
        showState();
        torchButton.setOnClickListener(new DebouncedClickListener(300L) {
            @Override
            public void onDebouncedClick(View v) {
                // Toggles from the tracked torchOn, not the camera's real state, so a torch
                // changed elsewhere is not seen.
                setTorch(!torchOn);
            }
        });
    }

    public String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // A missing FLASH_INFO_AVAILABLE value comes back as null, which
                // Boolean.TRUE.equals counts as no flash.
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            // An access error ends the search and falls through to null.
            e.printStackTrace();
        }
        return null;
    }

    public void setTorch(boolean on) {
        try {
            cameraManager.setTorchMode(cameraId, on);
            // Updated only after setTorchMode succeeds. On an exception, torchOn and the views
            // keep their old state.
            torchOn = on;
            showState();
        } catch (CameraAccessException e) {
            Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
        }
    }

    public void showState() {
        // The selected state lets the button's drawable show on or off.
        torchButton.setSelected(torchOn);
        stateText.setText(torchOn ? R.string.torch_on : R.string.torch_off);
    }

    @Override
    public void onDestroy() {
        // torchOn is true only after a successful setTorch, so this never runs when no flash
        // camera was found.
        if (torchOn) {
            setTorch(false);
        }
        super.onDestroy();
    }
}
