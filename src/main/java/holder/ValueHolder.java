/*
 * Holder pairing a list index and a selection flag with either a typed value or a text label; each
 * constructor sets one of the two and leaves the other null.
 */
package holder;

public final class ValueHolder<T> {

    // = = = = = = = = = = Public fields = = = = = = = = = = = = = = = = = = = = = = = = = = = =

    public final T value;
    public final int index;
    public final boolean isSelected;
    /**
     * Left non-final, unlike the other fields.
     */
    public String label;

    // = = = = = = = = = = ValueHolder = = = = = = = = = = = = = = = = = = = = = = = = = = = = =

    public ValueHolder(T data, int index, boolean isSelected) {
        this.value = data;
        this.index = index;
        this.isSelected = isSelected;
        this.label = null;
    }

    public ValueHolder(String label, int index, boolean isSelected) {
        this.value = null;
        this.index = index;
        this.isSelected = isSelected;
        this.label = label;
    }
}
