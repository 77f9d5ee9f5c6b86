/*
 * Reset passed to checkTokenExpire after a failed unlike request: it clears loadingStateForce and
 * posts the network error text.
 */
package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.R

class UnLikePostErrorAction(private val t: Throwable?, private val viewModel: DiscoverViewModel): () -> Unit {

    override fun invoke() {
        viewModel.loadingStateUtil.loadingStateForce.postValue(false)
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }
}
