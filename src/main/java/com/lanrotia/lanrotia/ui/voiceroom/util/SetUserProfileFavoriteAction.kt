/*
 * Toggles favorite status for userUid when invoked with that user's current info. It calls the
 * shared view model, then passes the new state to updateFollowButton.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomFragment
import com.google.android.material.button.MaterialButton

class SetUserProfileFavoriteAction(
    private val sharedViewModel: SharedViewModel,
    private val userUid: String,
    private val fragment: VoiceRoomFragment,
    private val followButton: MaterialButton
) : (User) -> Unit {

    override fun invoke(updatedUserInfo: User) {
        // Null info or null fav counts as not favorited, so that case adds the favorite.
        if (updatedUserInfo.info?.fav == true) {
            sharedViewModel.removeFavorite(userUid)
            updateFollowButton(false, fragment.requireActivity(), followButton)
        } else {
            sharedViewModel.addFavorite(userUid)
            updateFollowButton(true, fragment.requireActivity(), followButton)
        }
    }
}
