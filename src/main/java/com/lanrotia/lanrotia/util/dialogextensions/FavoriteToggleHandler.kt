/*
 * Toggles a user's favorite state from the given user info. It asks the shared view model to add
 * or remove the favorite, then sets the follow button to match the new state.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.google.android.material.button.MaterialButton

class FavoriteToggleHandler(
    private val sharedViewModel: SharedViewModel,
    private val userUid: String,
    private val activity: LiveStreamActivity,
    private val followButton: MaterialButton
) : (User) -> Unit {

    override fun invoke(updatedUserInfo: User) {
        // A null info or a null fav counts as not favorite, so that case adds the favorite.
        val isFav = updatedUserInfo.info?.fav == true
        if (isFav) {
            sharedViewModel.removeFavorite(userUid)
            updateFollowButton(false, activity, followButton)
        } else {
            sharedViewModel.addFavorite(userUid)
            updateFollowButton(true, activity, followButton)
        }
    }
}
