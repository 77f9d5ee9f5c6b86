/*
 * Renders search results in the discover list by updating the fragment's binding and search
 * adapter. Paging rests on the shared DiscoverFragment.scroll flag: when it is set, results are
 * appended and the flag is cleared; otherwise the feed is replaced. An empty, non-paged result
 * shows the empty layout, requests popular users and registers a replacement observer that renders
 * them the same way. A missing user list clears the feed.
 */
package com.lanrotia.lanrotia.ui.discover

import android.view.View
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.SearchResponse
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

@Suppress("LABEL_NAME_CLASH")
class CallSearchObserver(
    private val filterRequest: FilterRequest?,
    private val discoverFragment: DiscoverFragment
) : Observer<SearchResponse> {

    override fun onChanged(it: SearchResponse) {
        // The `if` has no braces, so its body is the nested `if` alone. The hint text is set only
        // when this observer's own filterRequest has a call type, gender or region set and the
        // user list is present but empty.
        if (filterRequest?.callType != null ||
            filterRequest?.gender != null ||
            filterRequest?.regionIds != null
        )
            if (it.body?.users?.isEmpty() == true) {
                discoverFragment.binding?.textView?.text =  discoverFragment.requireActivity().getString(R.string.filter_search_text)
            }
        // The lines from here on run for every response, whether or not a filter is set.
        discoverFragment.binding?.swipeRefreshLayout?.isRefreshing = false
        discoverFragment.binding?.rlEmptySearch?.visibility = View.GONE
        it.body?.users?.let {
            discoverFragment.binding?.rvSearch?.visibility = View.VISIBLE
            // When the flag is set, a page of users is appended instead of replacing the list, and
            // the flag is reset so the next response replaces the list again.
            if (DiscoverFragment.scroll) {
                discoverFragment.searchAdapter.addUsers(it)
                discoverFragment.binding?.layoutEmpty?.notShow()
                DiscoverFragment.scroll = false
            } else {
                discoverFragment.feedUpdateUser(it)
                if (it.isEmpty()) {
                    discoverFragment.binding?.layoutEmpty?.show()
                    // Called with the fixed arguments 0 and 24 and the companion filter. Note that
                    // this is the companion filter, not the constructor's. When the companion
                    // filter is null, a fresh FilterRequest is used.
                    discoverFragment.vm.discoveryPopular(
                        0,
                        24,
                        DiscoverFragment.filterRequest ?: FilterRequest()
                    )
                    // This observer is kept on the fragment and registered against the view
                    // lifecycle; any earlier one is removed before a new one is added.
                    discoverFragment.popularResponseObserver2?.let { old ->
                        discoverFragment.vm.popularResponse.removeObserver(old)
                    }
                    // This handler mirrors the outer one but never touches layoutEmpty, so the
                    // empty layout shown above stays visible while the popular users are listed.
                    discoverFragment.popularResponseObserver2 =
                        object : Observer<SearchResponse> {
                            override fun onChanged(it: SearchResponse) {
                                discoverFragment.binding?.swipeRefreshLayout?.isRefreshing =
                                    false
                                discoverFragment.binding?.rlEmptySearch?.visibility =
                                    View.GONE
                                it.body?.users?.let {
                                    discoverFragment.binding?.rvSearch?.visibility =
                                        View.VISIBLE
                                    if (DiscoverFragment.scroll) {
                                        discoverFragment.searchAdapter.addUsers(it)
                                        DiscoverFragment.scroll = false
                                    } else {
                                        discoverFragment.feedUpdateUser(it)
                                    }
                                } ?: run {
                                    discoverFragment.binding?.rvSearch?.visibility =
                                        View.VISIBLE
                                    discoverFragment.feedUpdateUser(arrayListOf())
                                }
                            }
                        }
                    // The non-null assertion holds because the field was assigned just before
                    // this. Binding to viewLifecycleOwner detaches the observer when the view is
                    // destroyed.
                    discoverFragment.vm.popularResponse.observe(
                        discoverFragment.viewLifecycleOwner,
                        discoverFragment.popularResponseObserver2!!
                    )
                } else {
                    discoverFragment.binding?.layoutEmpty?.notShow()
                }
            }
        } ?: run {
            // A null user list still shows the list view, just with an empty feed.
            discoverFragment.binding?.rvSearch?.visibility = View.VISIBLE
            discoverFragment.feedUpdateUser(arrayListOf())
        }
    }
}
