/*
 * Collects the repository's highlight flow into highlightList, suspending until that flow
 * completes.
 */
package app.ui.fetch

import com.lorleno.tv.ui.viewmodels.MainViewModel

internal suspend fun MainViewModel.fetchHighlightListJob() {
    repository.getHighlight().collect {
        highlightList.value = it
    }
}
