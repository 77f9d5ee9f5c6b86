/*
 * Function object that, when invoked, posts the localized network-error text to
 * womanLeaveErrorResponse.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.R

class WomanLeaveRandomCallListFailure(val t: Throwable?,private val model: SharedViewModel) :() -> Unit{
    override fun invoke() {
        model.womanLeaveErrorResponse.postValue(model.context.getString(R.string.text_error_network))
    }
}
