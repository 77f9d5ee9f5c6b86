/*
 * Reset passed to checkTokenExpire after a failed post request: it posts null to createdPost and
 * the network error text, then clears loadingState.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R

class SendPostErrorAction(private val t: Throwable?, private val viewModel: DiscoverViewModel): () -> Unit {

    override fun invoke() {
        viewModel.createdPost.postValue(null)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
        viewModel.loadingStateUtil.loadingState.postValue(false)
    }
}
