package listeners;

import android.view.View;

/**
 * What the video lists' adapters report to their screen: a tap on a row or on its menu button
 * (the view says which), and a long press.
 */
public interface OptionSelectListener {
    /**
     * Implementations tell a row tap from a menu tap by the view's id.
     */
    void onItemAction(View view, int position);

    void onItemLongClick(View view, int position);
}
