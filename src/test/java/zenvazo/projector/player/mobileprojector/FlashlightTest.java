/*
 * Robolectric tests for the flashlight screen. Each test registers camera "0" in the shadow
 * CameraManager, with or without a flash unit, before building MainActivity. It then checks the
 * torch mode and the state text after taps and after the screen is destroyed.
 */
package zenvazo.projector.player.mobileprojector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import zenvazo.projector.player.mobileprojector.flashlight.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FlashlightTest {

    /**
     * Sets FLASH_INFO_AVAILABLE to the given value on fresh characteristics, and returns the
     * manager so the test can read the shadow's torch mode for "0".
     */
    private static CameraManager camera(boolean flash) {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(manager).addCamera("0", characteristics);
        return manager;
    }

    /** A tap, a second after the last one. */
    private static void tap(MainActivity screen) {
        // Moves the main looper's clock on a full second before every click, so consecutive taps
        // are spaced apart and pending main-thread work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.torchButton.performClick();
    }

    @Test
    public void theSwitchTurnsTheTorchOnAndOffAndLeavingTurnsItOff() {
        CameraManager manager = camera(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = controller.get();

        // Three taps go on, off, on, so the torch is still lit when the activity is torn down
        // below.
        tap(screen);
        assertTrue(shadowOf(manager).getTorchMode("0"));
        assertEquals("ON", screen.stateText.getText().toString());
        tap(screen);
        assertFalse(shadowOf(manager).getTorchMode("0"));
        assertEquals("OFF", screen.stateText.getText().toString());
        tap(screen);
        assertTrue(shadowOf(manager).getTorchMode("0"));

        // Because the third tap left the torch on, a false mode here shows that the pause, stop
        // and destroy sequence switched it off.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void withoutAFlashTheScreenSaysSo() {
        // With the flash flag false, the screen must disable the button and show the no-flash
        // message at setup, before any tap.
        camera(false);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(screen.torchButton.isEnabled());
        assertEquals("This device has no flash", screen.stateText.getText().toString());
    }
}
