/*
 * Single-method callback interface that is handed a MainActivity instance.
 */
package app.ui;

import com.lorleno.tv.ui.activities.MainActivity;

public interface MainActivityCallback {
    void onMainActivity(MainActivity activity);
}
