/*
 * Keeps one flag, wasAtBottom, up to date from scroll events and uses it in two places: an adapter
 * observer that scrolls on insertions at the end of the list, and a layout listener that scrolls
 * when the view gets shorter. setAdapter moves the observer to each new adapter, so the insertion
 * check always follows the adapter that is currently set.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView for chat lists that keeps the newest item in view: when items are added at the
 * end while the list was showing its last item, and when the view gets shorter (the keyboard
 * opens), it scrolls to the last item. A user reading older messages is not moved by new ones.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * True while the list cannot scroll further down. It starts true, so the first items inserted
     * into an empty list scroll into view.
     */
    private var wasAtBottom = true

    private val dataObserver = object : AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val count = adapter?.itemCount ?: return
            // Only an insertion that ends at the last position counts. With 10 items, 1 added at
            // 10 gives 10 + 1 == 11 and scrolls; 1 added at 0 gives 1 != 11 and does not.
            if (wasAtBottom && positionStart + itemCount == count) {
                scrollToLast()
            }
        }
    }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                wasAtBottom = !canScrollVertically(1)
            }
        })
        addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom && wasAtBottom) {
                // Posted so the scroll runs after the layout at the new, smaller height.
                post { scrollToLast() }
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is detached from the old adapter before the swap, so it is never registered
        // on two adapters at once.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
    }

    private fun scrollToLast() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            smoothScrollToPosition(count - 1)
        }
    }
}
