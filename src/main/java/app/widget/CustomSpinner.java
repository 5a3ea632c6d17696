package app.widget;

import p.v_2;

public final class CustomSpinner extends v_2 {
  /**
   * Calls the super constructor with null for both references and 0.
   */
  protected CustomSpinner() {
    super(null, null, 0);
  }
}
