/*
 * Relays an animator's start and end to a RevealWidget; all other animator events keep the
 * adapter's empty defaults.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards animation start and end events to a {@link RevealWidget}.
 */
public final class AnimationListener extends AnimatorListenerAdapter {

    public final RevealWidget callback;

    public AnimationListener(RevealWidget callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An animator also reports end after a cancel, so the widget hears the end either way.
        callback.onRevealAnimationEnd();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onRevealAnimationStart();
    }
}
