/*
 * Final Button subclass whose only constructor passes a null context to its superclass.
 */
package app.widget;

import android.widget.Button;

public final class CustomButton extends Button {
  protected CustomButton() {
    super(null);
  }
}
