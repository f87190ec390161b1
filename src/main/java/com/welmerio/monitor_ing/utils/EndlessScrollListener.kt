/*
 * Scroll listener for paging a RecyclerView. Subclasses supply the loading and last-page state and
 * the fetch. A fetch is triggered when downward scrolling brings the last visible item within four
 * positions of the end.
 */
package com.welmerio.monitor_ing.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 4

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward or zero movement never triggers loading.
        if (dy <= 0) return

        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // onScrolled fires many times per gesture, so isLoading must return true as soon as
        // loadMoreItems starts, or the same page is requested repeatedly.
        if (!isLoading() && !isLastPage()) {
            // Example: with 20 items and last visible position 16, 20 <= 20 holds and more items
            // are loaded.
            if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                loadMoreItems()
            }
        }
    }

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

    protected abstract fun loadMoreItems()
}
