/*
 * Holds a MaterialButton's styling values and turns them into the button's background.
 * rebuildBackground builds a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable and whose mask is a white shape. The layer getters reach back through that nesting
 * by index and cast, so they depend on that exact structure. updateShapeAppearance and
 * updateColors change the existing layers in place, while updatePadding moves the padding by the
 * change in vertical insets.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import zenvazo.projector.player.mobileprojector.R;

import com.google.android.material.color.MaterialColors;

public class MaterialButtonHelper {

  public ShapeAppearanceModel shapeAppearance;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;

  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable maskDrawable;

  public int elevation;
  public boolean useSurfaceColor = false;
  /**
   * While false, updatePadding rebuilds the background so that new insets reach the InsetDrawable;
   * nothing shown here sets it to true.
   */
  public boolean initialized = false;

  public boolean checkable = false;

  public final MaterialButton materialButton;
  public boolean toggled;
  public LayerDrawable backgroundLayers;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    shapeAppearance = shapeAppearanceModel;
    materialButton = button;
  }

  /**
   * In the ripple that rebuildBackground builds, the content comes first and the mask second, so
   * index 1 is the mask shape. A third layer, if present, is returned instead. Returns null before
   * any background exists.
   */
  public Shapeable getShapeLayer() {
    if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 1) {
      return null;
    }

    if (backgroundLayers.getNumberOfLayers() > 2) {
      return (Shapeable) backgroundLayers.getDrawable(2);
    }

    return (Shapeable) backgroundLayers.getDrawable(1);
  }

  public MaterialShapeDrawable getBackgroundLayer() {
    return findBackgroundLayer(false);
  }

  // Layer 0 of the inset layer list is the stroke drawable, layer 1 the background.
  public final MaterialShapeDrawable findBackgroundLayer(boolean forStroke) {
    if (backgroundLayers == null || backgroundLayers.getNumberOfLayers() <= 0) {
      return null;
    }

    // Both casts assume the structure from rebuildBackground: ripple layer 0 is the InsetDrawable,
    // and its child is the LayerDrawable.
    LayerDrawable insetLayerDrawable =
        (LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable();
    return (MaterialShapeDrawable) insetLayerDrawable.getDrawable(forStroke ? 0 : 1);
  }

  public final MaterialShapeDrawable getStrokeLayer() {
    return findBackgroundLayer(true);
  }

  /**
   * Stores the model for later rebuilds and applies it in place to the fill, stroke and mask
   * layers. Each getter is null-checked, so calling this before a background exists only records
   * the model.
   */
  public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    shapeAppearance = shapeAppearanceModel;
    if (getBackgroundLayer() != null) {
      MaterialShapeDrawable bgLayer = getBackgroundLayer();
      bgLayer.setShapeAppearanceModel(shapeAppearanceModel);
      bgLayer.invalidateSelf();
    }

    if (getStrokeLayer() != null) {
      MaterialShapeDrawable strokeLayer = getStrokeLayer();
      strokeLayer.setShapeAppearanceModel(shapeAppearanceModel);
      strokeLayer.invalidateSelf();
    }
    if (getShapeLayer() != null) {
      getShapeLayer().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }
  /**
   * Shifts the padding by the inset change so content keeps its distance from the inset edge. For
   * example, with paddingTop 10, old insetTop 4 and new top 6, the new paddingTop is 10 + 6 - 4 =
   * 12. Start and end padding stay unchanged.
   */
  public final void updatePadding(int top, int bottom) {
    int paddingStart = materialButton.getPaddingStart();
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd = materialButton.getPaddingEnd();
    int paddingBottom = materialButton.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    // The new insets are stored before this call because rebuildBackground reads them into the
    // InsetDrawable.
    if (!initialized) {
      rebuildBackground();
    }
    materialButton.setPaddingRelative(
        paddingStart,
        paddingTop + top - oldInsetTop,
        paddingEnd,
        paddingBottom + bottom - oldInsetBottom);
  }

  /**
   * Replaces the whole background from the current fields, so shape, colors, stroke, insets and
   * elevation should be set first.
   */
  public final void rebuildBackground() {
    MaterialButton button = materialButton;
    MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearance);
    background.initializeElevationOverlay(materialButton.getContext());
    background.setTintList(backgroundTint);
    if (tintMode != null) {
      background.setTintMode(tintMode);
    }
    background.setStroke(strokeWidth, strokeColor);

    // Goes under the filled background: a transparent fill with the same stroke width, stroked in
    // colorSurface only when useSurfaceColor is set.
    MaterialShapeDrawable backgroundCompat = new MaterialShapeDrawable(shapeAppearance);
    backgroundCompat.setTint(Color.TRANSPARENT);
    backgroundCompat.setStroke(
        strokeWidth, useSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);

    MaterialShapeDrawable mask = new MaterialShapeDrawable(shapeAppearance);
    maskDrawable = mask;
    mask.setTint(Color.WHITE);
    ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    // backgroundCompat must stay at index 0 and the filled background at index 1 to match the
    // indices findBackgroundLayer uses.
    LayerDrawable layersInsetWrapper = new LayerDrawable(new Drawable[]{backgroundCompat, background});
    button.setBackground(backgroundLayers = new RippleDrawable(
        sanitizedRippleColor, new InsetDrawable(
            layersInsetWrapper, insetLeft, insetTop, insetRight,
            insetBottom
        ), maskDrawable));

    // Elevation is set only after backgroundLayers is assigned, because getBackgroundLayer reads
    // the new ripple through that field.
    MaterialShapeDrawable materialShapeDrawable = getBackgroundLayer();

    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);
    }
  }

  /**
   * Refreshes stroke width and color on the existing layers without rebuilding. The stroke layer
   * is touched only when the fill layer exists, and the fill tint is not reapplied.
   */
  public final void updateColors() {

    MaterialShapeDrawable materialShapeDrawable = getBackgroundLayer();
    MaterialShapeDrawable strokeMaterialShapeDrawable = getStrokeLayer();

    if (materialShapeDrawable != null) {
      materialShapeDrawable.setStroke(strokeWidth, strokeColor);

      if (strokeMaterialShapeDrawable != null) {
        strokeMaterialShapeDrawable.setStroke(
            strokeWidth, useSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
