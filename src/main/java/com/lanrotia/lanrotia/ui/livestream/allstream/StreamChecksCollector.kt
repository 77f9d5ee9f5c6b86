/*
 * Suspend invoke operator that passes each stream-data list state straight to the fragment's
 * handleStreamCheckState.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.response.livestream.StreamDataResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState

internal class StreamChecksCollector(private var fragment: AllStreamFragment) {
    suspend operator fun invoke(it: BaseListUiState<StreamDataResponse>) {
        fragment.handleStreamCheckState(it)
    }

}
