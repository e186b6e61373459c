/*
 * Asks the splash activity's view model, cast to MainViewModel, to load its data from a suspending
 * context.
 */
package app.ui

import com.lorleno.tv.ui.activities.SplashActivity
import com.lorleno.tv.ui.viewmodels.MainViewModel

class SplashDataCoroutine(private val activity: SplashActivity) {

    suspend fun load() {
        (activity.viewModel.value as MainViewModel).loadData()
    }
}
