/*
 * A callable fallback that posts the network error text and clears the view model's plain
 * loadingState rather than loadingStateForce.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R

class PostsErrorAction(
    private val t: Throwable,
    private val viewModel: DiscoverViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        viewModel.loadingStateUtil.loadingState.postValue(false)
    }

}
