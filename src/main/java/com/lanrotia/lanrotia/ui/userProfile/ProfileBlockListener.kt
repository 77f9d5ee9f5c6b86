/*
 * Toggles blocking of the profile's user on the "block" choice. It uses the static user's id and
 * keeps the fragment's isBlocked flag in step.
 */
package com.lanrotia.lanrotia.ui.userProfile

class ProfileBlockListener(private val fragment: UserProfileFragment) : ((String) -> Unit) {
    override fun invoke(it: String) {
        if (it == "block") {
            // A null isBlocked is treated as unblocked.
            if (fragment.isBlocked == true) {
                UserProfileFragment.user.id?.let { id -> fragment.sharedVm.unblockUser(id) }
                fragment.isBlocked = false
            } else {
                UserProfileFragment.user.id?.let { id -> fragment.sharedVm.blockUser(id) }
                fragment.isBlocked = true
            }
        }
    }

}
