/*
 * Action for checkTokenExpire that posts false to loadingStateForce and no error message.
 */
package com.lanrotia.lanrotia.ui.base

class GiftsErrorAction(private val t:Throwable?,private val viewModel:SharedViewModel) :()->Unit{
    override fun invoke() {
      viewModel.loadingStateUtil.loadingStateForce.postValue(false)
    }
}
