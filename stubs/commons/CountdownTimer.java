package commons;

import android.os.CountDownTimer;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a countdown
 * timer. */
public abstract class CountdownTimer {
    private final CountDownTimer timer;

    public CountdownTimer(long millisInFuture, long interval) {
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountdownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onTimerFinished();
}
