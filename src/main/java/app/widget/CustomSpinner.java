/*
 * Final AppCompatSpinner subclass whose only constructor passes a null context, null attributes
 * and style 0.
 */
package app.widget;

import androidx.appcompat.widget.AppCompatSpinner;

public final class CustomSpinner extends AppCompatSpinner {
  protected CustomSpinner() {
    super(null, null, 0);
  }
}
