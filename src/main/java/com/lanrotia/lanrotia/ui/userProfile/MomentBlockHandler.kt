/*
 * Toggles blocking for a post's uuid when the "block" choice is made, and keeps the fragment's
 * isBlocked flag in step.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.PostsResponse

class MomentBlockHandler(
    private val fragment: UserProfileFragment,
    private val post: PostsResponse.Post
) : ((String) -> Unit) {
    override fun invoke(it: String) {
        if (it == "block") {
            // A null isBlocked counts as not blocked, so the first choice blocks.
            if (fragment.isBlocked == true) {
                post.uuid?.let { uuid -> fragment.sharedVm.unblockUser(uuid) }
                fragment.isBlocked = false
            } else {
                post.uuid?.let { uuid -> fragment.sharedVm.blockUser(uuid) }
                fragment.isBlocked = true
            }
        }
    }

}
