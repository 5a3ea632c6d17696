/*
 * Abstract adapter base that fixes its parent's generic type to AdapterItem and adds nothing else.
 */
package app.base;

import a5.d_2;

public abstract class ItemAdapterBase extends d_2<AdapterItem> {
}
