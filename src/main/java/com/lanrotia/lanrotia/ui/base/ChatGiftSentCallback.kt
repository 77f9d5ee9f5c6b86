/*
 * Completes a chat gift send: on success it passes the gift to clicked and closes newChatDialog;
 * on failure nothing happens.
 */
package com.lanrotia.lanrotia.ui.base

import com.lanrotia.lanrotia.data.response.Gifts

internal class ChatGiftSentCallback(
    private val clicked: (Gifts) -> Unit,
    private val gift: Gifts,
    private val fragment: BaseFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            clicked.invoke(gift)
            fragment.newChatDialog?.dismiss()
        }
    }
}
