package app.reveal;

/**
 * A view that a circular reveal runs on: told when the reveal animation starts and ends, and
 * described by the reveal's centre and radius.
 */
public interface RevealWidget {
    void onRevealAnimationStart();

    void onRevealAnimationEnd();

    /** The reveal circle; a radius of Float.MAX_VALUE means fully revealed. */
    class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }
    }
}
