/*
 * Zero-argument action handed to checkTokenExpire that posts the text_error_network string to the
 * shared errorResponse.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R

class UnreadNotificationsCountErrorAction(private val t:Throwable?,private val viewModel: SharedViewModel) :()->Unit{
    override fun invoke() {
        viewModel.errorResponse.postValue(viewModel.context.getString(R.string.text_error_network))
    }

}
