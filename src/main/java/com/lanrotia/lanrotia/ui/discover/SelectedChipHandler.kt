/*
 * Applies a chip selection by storing the filter in DiscoverFragment's static state, resetting
 * scroll and lascount, and then rerunning the search for the selected tab.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.util.dialogextensions.SelectedChip

/**
 * Handles the chip selection lambda used by [DiscoverFragment].
 */
class SelectedChipHandler(private val fragment: DiscoverFragment) : (SelectedChip) -> Unit {
    override fun invoke(chip: SelectedChip) {
        // The static filterRequest is overwritten first, so later searches on tabs 0, 1 and 3
        // reuse it.
        DiscoverFragment.filterRequest = FilterRequest(chip.status, chip.callType, chip.gender)
        DiscoverFragment.scroll = false
        fragment.lascount = 0
        // A selectedTabId outside 0 to 3 runs no search, but the fields above have already
        // changed.
        when (DiscoverFragment.selectedTabId) {
            0 -> fragment.callSearch("", 0, DiscoverFragment.filterRequest)
            1 -> fragment.callSearch("", 1, DiscoverFragment.filterRequest)
            // Tab 2 builds its own request with dataList appended, removing duplicates before
            // toInt; a null dataList passes null, and this request is not stored in filterRequest.
            2 -> fragment.nearBySearch(
                FilterRequest(
                    chip.status,
                    chip.callType,
                    chip.gender,
                    DiscoverFragment.dataList?.distinct()?.map { it.toInt() }
                )
            )
            3 -> fragment.callSearch("", 3, DiscoverFragment.filterRequest)
        }
    }
}
