/*
 * Callback for loaded Gifts whose invoke ignores its argument and does nothing.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.Gifts

object GiftsLoadCallback: OnCallback<Gifts> {
    override fun invoke(it: Gifts) {
    }
}
