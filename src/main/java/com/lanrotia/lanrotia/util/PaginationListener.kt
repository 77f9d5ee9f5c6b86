/*
 * Detects when a linear list has been scrolled to its end and asks the subclass for the next page.
 * The subclass owns the loading and last-page flags; this class only reads them on each scroll.
 */
package com.lanrotia.lanrotia.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for paged lists: once the last item of the list has scrolled into view it calls
 * [loadMoreItems], unless [isLoading] or [isLastPage] say not to. It fires on every scroll event
 * that reaches the end, so callers that must not request the same page twice guard against that
 * themselves. Works with [LinearLayoutManager] and its subclasses (e.g. GridLayoutManager).
 */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // childCount is the number of item views currently attached, which can include ones only
        // partly on screen.
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Either flag stops the check before any request is made.
        if (isLoading() || isLastPage()) return
        // First visible 40 plus 10 visible makes 50, which is at least 50 total, so the next page
        // loads. A first position of -1 (no laid-out items) or an empty list never loads.
        if (firstVisibleItemPosition >= 0 && totalItemCount > 0 &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount
        ) {
            loadMoreItems()
        }
    }

    /** Requests the next page. */
    abstract fun loadMoreItems()

    /** True while a page request is in flight; no further request is made then. */
    abstract fun isLoading(): Boolean

    /** True once there is nothing more to load. */
    abstract fun isLastPage(): Boolean
}
