/*
 * Exposes the MainActivity view model's loadData as a suspend extension function.
 */
package app.ui

import com.lorleno.tv.ui.activities.MainActivity

suspend fun MainActivity.loadMainData() {
    viewModel.loadData()
}
