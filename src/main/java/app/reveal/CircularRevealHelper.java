/*
 * Draws a view that implements Delegate and keeps its circular reveal state. The helper stores its
 * own copy of the reveal centre and radius, with Float.MAX_VALUE meaning the circle already covers
 * the whole view, so isCircularRevealActive is true only for a smaller radius. draw paints the
 * delegate's content, then the scrim over the whole view when its colour is not fully transparent,
 * then an overlay drawable centred on the reveal point. Setting reveal info invalidates the view
 * so that it redraws.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.math.MathUtils;

/**
 * Draws a delegate view with an optional scrim and an overlay centred on the reveal point.
 */
public class CircularRevealHelper {

    /**
     * An interface that an {@link android.view.View} implements in order to be used with
     * {@link CircularRevealHelper}.
     */
    public interface Delegate {
        void drawContent(Canvas canvas);
        boolean isContentOpaque();
    }

    public final Delegate delegate;
    public final View view;
    public final Path path;
    public final Paint clipPaint;
    public final Paint scrimPaint;

    public RevealWidget.RevealInfo revealInfo;

    public Drawable overlay;

    public CircularRevealHelper(Delegate delegate) {
        this.delegate = delegate;
        // The delegate must itself be a View, or this cast throws ClassCastException.
        view = (View) delegate;
        // A view that declares it will not draw skips its own drawing; clearing the flag lets this
        // helper's drawing run.
        view.setWillNotDraw(false);
        path = new Path();
        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Transparent by default, so isScrimVisible is false and no scrim is drawn.
        scrimPaint.setColor(Color.TRANSPARENT);
    }


    public void draw(Canvas canvas) {
        if (isCircularRevealActive()) {
            delegate.drawContent(canvas);
            if (isScrimVisible()) {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        } else {
            delegate.drawContent(canvas);
            if (isScrimVisible()) {
                canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), scrimPaint);
            }
        }

        if (overlay != null && revealInfo != null) {
            Rect overlayBound = overlay.getBounds();
            // Centres the overlay on the reveal point: a 40x20 overlay at centre (100, 50) is
            // drawn from (80, 40), and the reverse translate restores the canvas.
            float tX = revealInfo.centerX - overlayBound.width() / 2.0f;
            float tY = revealInfo.centerY - overlayBound.height() / 2.0f;
            canvas.translate(tX, tY);
            overlay.draw(canvas);
            canvas.translate(-tX, -tY);
        }
    }

    public int getScrimColor() {
        return scrimPaint.getColor();
    }

    public final float calculateMaxRevealRadius(RevealWidget.RevealInfo revealInfo) {
        // Distance from the centre to the farthest corner of the view: a 300x400 view with centre
        // (0, 0) gives 500.
        return MathUtils.distanceToFurthestCorner(revealInfo.centerX, revealInfo.centerY, 0, 0, view.getWidth(), view.getHeight());
    }

    public RevealWidget.RevealInfo getRevealInfo() {
        if (revealInfo == null) {
            return null;
        }
        RevealWidget.RevealInfo revealInfo = new RevealWidget.RevealInfo(this.revealInfo.centerX,
                this.revealInfo.centerY, this.revealInfo.radius);
        // The stored MAX_VALUE marker becomes the real radius for the current view size, so
        // callers never see the marker.
        if (revealInfo.radius == Float.MAX_VALUE) {
            revealInfo.radius = calculateMaxRevealRadius(revealInfo);
        }
        return revealInfo;
    }

    /**
     * Returns {@code true} if the delegate is opaque and no reveal is active.
     */
    public boolean isOpaqueAndNotRevealing() {
        return delegate.isContentOpaque() && !isCircularRevealActive();
    }

    /**
     * Stores a copy of the given reveal info, or clears it for {@code null}.
     * A radius that reaches the farthest corner is stored as {@link Float#MAX_VALUE}.
     * @param revealInfo
     */
    public void setRevealInfo(RevealWidget.RevealInfo revealInfo) {
        if (revealInfo == null) {
            this.revealInfo = null;
        } else {
            if (this.revealInfo == null) {
                this.revealInfo = new RevealWidget.RevealInfo(revealInfo.centerX, revealInfo.centerY,
                        revealInfo.radius);
            } else {
                this.revealInfo.centerX = revealInfo.centerX;
                this.revealInfo.centerY = revealInfo.centerY;
                this.revealInfo.radius = revealInfo.radius;
            }
            // The 1e-4 margin absorbs float error: with a farthest distance of 500, a radius of
            // 499.99995 still counts as full and is stored as MAX_VALUE.
            if (revealInfo.radius + 1e-4f >= calculateMaxRevealRadius(revealInfo)) {
                this.revealInfo.radius = Float.MAX_VALUE;
            }
        }
        view.invalidate();
    }


    public final boolean isCircularRevealActive() {
        return revealInfo != null && revealInfo.radius != Float.MAX_VALUE;
    }


    public final boolean isScrimVisible() {
        return Color.alpha(scrimPaint.getColor()) != 0;
    }
}
