/*
 * Requests user info by id from the shared view model, handing EmptyCaseChatUserClick as the
 * callback; infos without an id are ignored.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import com.lanrotia.lanrotia.data.response.Info

internal class EmptyCaseUserInfoClick(
    private val fragment: AllStreamFragment
) : Function1<Info, Unit> {

    override fun invoke(it: Info) {
        it.id?.let { it1 ->
            fragment.sharedVm.userInfo(
                it1, EmptyCaseChatUserClick(fragment)
            )
        }
    }
}
