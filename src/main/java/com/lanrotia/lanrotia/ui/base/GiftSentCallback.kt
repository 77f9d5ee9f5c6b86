package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.Gifts

/**
 * Same as ChatGiftSentCallback but dismisses newDialog, not newChatDialog.
 */
internal class GiftSentCallback(
    private val clicked: (Gifts) -> Unit,
    private val gift: Gifts,
    private val fragment: BaseFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            clicked.invoke(gift)
            fragment.newDialog?.dismiss()
        }
    }
}
