/*
 * Pages the moments list: when the PaginationListener base calls loadMoreItems, a 10 ms delayed
 * check asks the view model for 40 more posts, starting at the current adapter size.
 */
package com.lanrotia.lanrotia.ui.discover

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.util.PaginationListener
import kotlin.jvm.internal.Ref

// Moments listesi için sayfalama
    class MomentsPagination(
        manager: LinearLayoutManager,
        private val fragment: DiscoverFragment,
        private val lascountMoment: Ref.IntRef
    ) : PaginationListener(manager) {
        override fun loadMoreItems() {
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                val adapterSize = fragment.binding?.rvMoments?.adapter?.itemCount ?: 0
                // The shared IntRef keeps the last size handled, so an unchanged count skips a
                // repeat request.
                if (lascountMoment.element == adapterSize) return@postDelayed
                lascountMoment.element = adapterSize
                // Counts below 40 request nothing; with 40 items, the next call uses offset 40.
                if (adapterSize > 39) fragment.vm.getPosts(offset = adapterSize, limit = 40)
            }, 10L)
        }

        override fun isLoading(): Boolean = false
        override fun isLastPage(): Boolean = false
    }
