/*
 * Collects the repository's category flow into categoryList, suspending until that flow completes.
 */
package app.ui.fetch

import com.lorleno.tv.ui.viewmodels.MainViewModel

internal suspend fun MainViewModel.fetchCategoryListJob() {
    repository.getCategory().collect {
        categoryList.value = it
    }
}
