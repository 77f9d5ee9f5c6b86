/*
 * Zero-argument error action that posts the text_error_network string to womanStateErrorResponse,
 * not to the shared errorResponse.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R

class WomanInRandomCallErrorAction(private val t:Throwable?,private val viewModel:SharedViewModel) :()->Unit{
    override fun invoke() {
        viewModel.womanStateErrorResponse.postValue(viewModel.context.getString(R.string.text_error_network))

    }


}
