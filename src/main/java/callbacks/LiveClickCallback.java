/*
 * Receives tapped live items; the default itemClicked ignores the adapter and forwards the item.
 */
package callbacks;

import androidx.recyclerview.widget.RecyclerView;

public interface LiveClickCallback<T> {
    void onItemClicked(T baseItem);

    default void itemClicked(RecyclerView.Adapter<?> adapter, T item) {
        onItemClicked(item);
    }
}
