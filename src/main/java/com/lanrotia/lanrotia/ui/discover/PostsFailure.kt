/*
 * Passed to the token check after a failed posts request; unlike PostsCallback, it clears
 * loadingStateForce, then posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import kotlin.Unit

class PostsFailure(private val t: Throwable?, private val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        showError()
    }

    private fun showError() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
