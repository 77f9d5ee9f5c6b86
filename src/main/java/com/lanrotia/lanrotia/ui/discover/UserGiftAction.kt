package com.lanrotia.lanrotia.ui.discover

import com.lanrotia.lanrotia.data.response.User

/**
 * Kullanıcının hediye göndermesini sağlayan işlem.
 *  Kullanıcı bilgisi varsa hediye penceresi açılır.
 */
class UserGiftAction(private val fragment: DiscoverFragment, ) :
    (User) -> Unit {
    /**
     * No dialog opens when the user has no info; type 1 and the tracker run only on a successful
     * send.
     */
    override fun invoke(user: User) {
        user.info?.let { fragment.newGiftDialog(it, integer = 1, clicked = giftSentTracker) }
    }
}
