/*
 * Function object passed to checkTokenExpire after a failed paged search: it posts the network
 * error text and clears loadingState, matching the callback's failed-status branch.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R

class SearchUsersPagingErrorAction(private val t: Throwable?, private val viewModel: DiscoverViewModel): () -> Unit {

    override fun invoke() {
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        viewModel.loadingStateUtil.loadingState.postValue(false)
    }
}
