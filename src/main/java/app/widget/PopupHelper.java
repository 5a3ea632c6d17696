package app.widget;

import p.v0_2;

/**
 * Adds nothing to v0_2; only provides a final named subtype.
 */
public final class PopupHelper extends v0_2 {
}
