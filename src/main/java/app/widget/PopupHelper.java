package app.widget;

import android.widget.PopupWindow;

/**
 * Adds nothing to PopupWindow; only provides a final named subtype.
 */
public final class PopupHelper extends PopupWindow {
}
