/*
 * Pages the search grid: when the PaginationListener base calls loadMoreItems, a 10 ms delayed
 * task reads the adapter size and asks the view model for 24 more results from that offset. The
 * request goes through the endpoint that matches the selected tab. The fragment's lascount holds
 * the last size handled, so an unchanged count is not fetched again. Each request also sets the
 * shared scroll flag on DiscoverFragment to true.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.util.PaginationListener

// Arama listesi için sayfalama; seçili sekmeye göre sonraki sayfayı yükler
    class SearchPagination(manager: GridLayoutManager, private val outer: DiscoverFragment) :
        PaginationListener(manager) {
        override fun loadMoreItems() {
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                val adapterSize = outer.binding?.rvSearch?.adapter?.itemCount ?: 0
                if (outer.lascount == adapterSize) return@postDelayed
                outer.lascount = adapterSize
                // Counts of 23 or fewer stop here; with 24 items, the next request starts at
                // offset 24.
                if (adapterSize <= 23) return@postDelayed
                val currentTab = outer.binding?.tabLayout?.selectedTabPosition
                // Tabs 0, 1 and 3 send the shared filter, or an empty FilterRequest when it is
                // null; any other position, or a null tab, sends nothing.
                when (currentTab) {
                    0 -> {
                        outer.vm.discoveryNew(offset = adapterSize, limit = 24, filterRequest = DiscoverFragment.filterRequest ?: FilterRequest())
                        DiscoverFragment.scroll = true
                    }
                    1 -> {
                        outer.vm.discoveryPopular(offset = adapterSize, limit = 24, filterRequest = DiscoverFragment.filterRequest ?: FilterRequest())
                        DiscoverFragment.scroll = true
                    }
                    2 -> {
                        // The nearby tab ignores the shared filter and only sends the region IDs
                        // from the arguments; a non-numeric entry makes toInt throw.
                        val filtered = outer.arguments?.getStringArrayList("filtered")?.distinct()?.map { it.toInt() }
                        outer.vm.discoveryNearBy(offset = adapterSize, limit = 24, regions = FilterRequest(regionIds = filtered))
                        DiscoverFragment.scroll = true
                    }
                    3 -> {
                        // For-you
                        outer.vm.discoveryForYou(offset = adapterSize, limit = 24, filterRequest = DiscoverFragment.filterRequest ?: FilterRequest())
                        DiscoverFragment.scroll = true
                    }
                }
            }, 10L)
        }

        override fun isLoading(): Boolean = false
        override fun isLastPage(): Boolean = false
    }
