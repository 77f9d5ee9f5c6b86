/*
 * Error action for a hot-users search that can be called as a function. It posts emptyList to
 * searchResponse, clears the forced loading flag and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R

internal class SearchHotUsersErrorAction(private val t: Throwable?, private val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.searchResponse.postValue(viewModel.emptyList)
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
