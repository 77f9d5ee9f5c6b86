/*
 * A header for a room's host showing profile image, name, room title and a checkable settings
 * icon. setupUiViewInfo fills the image and name and hides the icon for broadcasters. For the
 * audience it loads the favorite state through SharedViewModel.userInfo into the icon's checked
 * state and lets a tap on the profile area add or remove the favorite. The icon's isChecked is the
 * state that both the lookup and the tap handler read and write. Separate methods set the title
 * and wire profile-image and icon clicks.
 */
package com.lanrotia.lanrotia.ui.voiceroom.companent

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.databinding.ComponentProfileInfoBinding
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.UserType
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show

class CustomProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val _binding: ComponentProfileInfoBinding =
        ComponentProfileInfoBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(_binding.root)
    }

    fun setupUiViewInfo(
        imageUrl: String,
        userName: String,
        userId: String,
        userType: UserType,
        sharedViewModel: SharedViewModel
    ) {
        _binding.profileImage.loadUrl(imageUrl)
        // The user name is shown in the field named tvUserId.
        _binding.tvUserId.text = userName
        if (userType == UserType.BROADCASTER) {
            _binding.settingsIcon.notShow()
        } else {
            _binding.settingsIcon.show()
        }
        favStreamer(userId, sharedViewModel, userType)
    }

    fun onUserProfile(onProfileClicked: () -> Unit) {
        _binding.profileImage.setOnClickListener {
            onProfileClicked.invoke()
        }
    }

    // Audience members toggle the favorite state of the streamer by tapping the profile area
    private fun favStreamer(userId: String, sharedViewModel: SharedViewModel, isBroadcaster: UserType) {
        // Broadcasters get neither the favorite lookup nor the profile-area listener.
        if (isBroadcaster == UserType.AUDIENCE) {
            checkUserIsFavOrNot(userId, sharedViewModel)
            Log.e("TAG", "checkUserIsFavOrNot userInfo:${_binding.settingsIcon.isChecked} ")
            _binding.llProfile.setOnClickListener {
                // The branch follows the checked state last written by checkUserIsFavOrNot, so
                // removal happens only when the lookup reported a favorite.
                if (_binding.settingsIcon.isChecked) {
                    sharedViewModel.removeFavorite(userId)
                    Log.e("TAG", "checkUserIsFavOrNot removeFavorite:${_binding.settingsIcon.isChecked} ")
                } else {
                    sharedViewModel.addFavorite(userId)
                    Log.e("TAG", "checkUserIsFavOrNot addFavorite:${_binding.settingsIcon.isChecked} ")
                }
                // The state is re-read from userInfo instead of being flipped locally, so the icon
                // shows what the lookup returns.
                checkUserIsFavOrNot(userId, sharedViewModel)
            }
        }
    }

    private fun checkUserIsFavOrNot(userId: String, sharedViewModel: SharedViewModel) {
        // If userInfo carries no info, the icon keeps its current checked state and alpha.
        sharedViewModel.userInfo(userId) { userInfo ->
            userInfo.info?.let { info ->
                _binding.settingsIcon.isChecked = info.fav == true
                _binding.settingsIcon.alpha = 1.0f
            }
        }
    }

    fun setupStreamTitle(title: String) {
        _binding.tvRoomName.text = title
    }

    fun closeSettings(onCloseClicked: () -> Unit) {
        // The same icon that shows the favorite state also acts as the close control for the
        // caller.
        _binding.settingsIcon.setOnClickListener {
            onCloseClicked.invoke()
        }
    }
}
