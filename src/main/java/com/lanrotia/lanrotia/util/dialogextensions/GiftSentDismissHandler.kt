/*
 * Dismisses the gift dialog when a true result arrives; false leaves it open.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import android.app.Dialog

class GiftSentDismissHandler(
    private val giftDialog: Dialog
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) giftDialog.dismiss()
    }
}
