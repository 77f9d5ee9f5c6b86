/*
 * Passed to the repository's token check after a failed like; it clears the forced loading state
 * and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import kotlin.Unit

class LikePostFailure(private val t: Throwable?, private val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        showError()
    }

    private fun showError() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
