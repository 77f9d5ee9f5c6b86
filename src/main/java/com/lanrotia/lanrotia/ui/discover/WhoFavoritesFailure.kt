/*
 * Error action for a failed favorites request: it resets favoriteResponse to the view model's
 * emptyList, clears the forced loading state and posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R
import kotlin.Unit

class WhoFavoritesFailure(private val t: Throwable?, private val viewModel: DiscoverViewModel) : () -> Unit {
    override fun invoke() {
        showError()
    }

    private fun showError() {
        viewModel.favoriteResponse.postValue(viewModel.emptyList)
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
