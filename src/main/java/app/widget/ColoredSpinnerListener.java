/*
 * Wraps a spinner's item-selected listener, recoloring the selected item's view before passing the
 * selection on.
 */
package app.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class ColoredSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final int textColor;
  public final AdapterView.OnItemSelectedListener listener;

  public ColoredSpinnerListener(int textColor, AdapterView.OnItemSelectedListener listener) {
    this.textColor = textColor;
    this.listener = listener;
  }


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The view can be null, so it is checked; when present it is cast to TextView, so the
    // spinner's item layout must be a TextView.
    if (view != null){
      ((TextView)view).setTextColor(textColor);
    }
    if (listener != null){
      listener.onItemSelected(parent,view,position,id);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
