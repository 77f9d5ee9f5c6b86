/*
 * Error action for a failed video users page request: it clears the forced loading state and posts
 * the network error text without touching paged data.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import kotlin.Unit

class VideoUsersPagingFailure(private val t: Throwable?, private val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        showError()
    }

    private fun showError() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
