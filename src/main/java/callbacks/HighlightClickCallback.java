/*
 * Receives the tapped item, with its type set by the implementer's choice of T.
 */
package callbacks;

public interface HighlightClickCallback<T> {
    void onItemClicked(T baseItem);
}
