/*
 * Final AutoCompleteTextView subclass whose only constructor passes a null context to its
 * superclass.
 */
package app.widget;

import android.widget.AutoCompleteTextView;

public final class CustomAutoCompleteView extends AutoCompleteTextView {
  protected CustomAutoCompleteView() {
    super(null);
  }
}
