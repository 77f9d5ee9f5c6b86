/*
 * Stores the received user's identifier in VoiceChatActivity's shared static field, or null when
 * the user has no info.
 */
package com.lanrotia.lanrotia.ui.changeEmail.voicechat

import com.lanrotia.lanrotia.data.response.User

object UserIdentifierCallback: OnCallback<User> {
    override fun invoke(it: User) {
        VoiceChatActivity.identifier = it.info?.identifier
    }
}
