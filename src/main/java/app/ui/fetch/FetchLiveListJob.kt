/*
 * Collects the repository's live flow into liveList, suspending until that flow completes.
 */
package app.ui.fetch

import com.lorleno.tv.ui.viewmodels.MainViewModel

internal suspend fun MainViewModel.fetchLiveListJob() {
    repository.getLive().collect {
        liveList.value = it
    }
}
