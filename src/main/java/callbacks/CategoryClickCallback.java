/*
 * Receives taps on either a category row or a channel row.
 */
package callbacks;

import com.lorleno.tv.data.models.Data;
import com.lorleno.tv.data.models.DataX;

public interface CategoryClickCallback<T> {
    void onItemClicked(Data item);

    void onItemClicked(DataX item);
}
