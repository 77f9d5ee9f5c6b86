/*
 * Opens the gift dialog for a user's info, tracked by MomentGiftTracker. Users without info are
 * skipped.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.User

class MomentGiftHandler(private val fragment: UserProfileFragment) : ((User) -> Unit) {
    override fun invoke(it: User) {
        it.info?.let { info ->
            fragment.newGiftDialog(info, integer = 1, clicked = MomentGiftTracker)
        }
    }

}
