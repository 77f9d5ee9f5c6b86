/*
 * Shows the voice room's attendee list in a RecyclerView and sends row actions to a
 * VoiceRoomEffect model shared with the host activity. The fragment collects that model's uiState.
 * When the state is OnSeeTheViewer, any list it carries goes into the adapter, and the fragment
 * then sends Idle back. Mute, kick and profile clicks in the adapter become VoiceRoomUiEffect
 * values sent to the same model.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voicesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.lanrotia.lanrotia.data.response.livestream.userlist.UserListResponse
import com.lanrotia.lanrotia.data.response.livestream.userlist.VoiceRoomAttendee
import com.lanrotia.lanrotia.databinding.FragmentVoiceRoomTwoBinding
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiEffect
import com.lanrotia.lanrotia.ui.voiceroom.voiceroom.VoiceRoomUiState
import com.lanrotia.lanrotia.util.UserManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class VoiceRoomTwoFragment : Fragment() {
    /**
     * Scoped to the activity through activityViewModels, so the activity and its other fragments
     * share this instance.
     */
    private val uiVoiceRoomEffect: VoiceRoomEffect by activityViewModels()
    private val userManager: UserManager by lazy { getKoin().get() }

    /**
     * Built on first access in onCreateView, starting from an empty VoiceRoomAttendee, with the
     * three click handlers passed as function references.
     */
    private  val adapterUserVoiceRoom: UserVoiceRoomAdapter by lazy {
        UserVoiceRoomAdapter(
            VoiceRoomAttendee(),
            ::onMuteClick,
            ::onKickClick,
            ::onUserProfileClick
        )
    }

    private lateinit var binding: FragmentVoiceRoomTwoBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceRoomTwoBinding.inflate(layoutInflater)
        effectListening()
        binding.rcvUserList.adapter=adapterUserVoiceRoom
        return binding.root
    }

    fun onUserProfileClick(voiceRoomUserInfo: UserListResponse)   {
        uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.UserProfile(voiceRoomUserInfo))
    }

    /**
     * A null uuid reaches the effect as the text "null" because of toString on a nullable value.
     */
    fun onMuteClick(voiceRoomUserInfo: UserListResponse, isMute : Boolean)   {
        uiVoiceRoomEffect.handleUiEffect(
            VoiceRoomUiEffect.MuteUnMuteYourself(
                voiceRoomUserInfo.uuid.toString(), isMute
            )
        )
    }
    fun onKickClick(voiceRoomUserInfo: UserListResponse)   {
        uiVoiceRoomEffect.handleUiEffect(
            VoiceRoomUiEffect.KicUser(
                voiceRoomUserInfo.uuid.toString(), voiceRoomUserInfo.userName.toString()
            )
        )
    }

    private fun effectListening() {
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            uiVoiceRoomEffect.uiState.collect {
                when (it) {
                    VoiceRoomUiState.Idle -> {}
                    is VoiceRoomUiState.OnSeeTheViewer -> {
                      if (it.data!=null){
                          // Both adapter updates get the same list and the current user's
                          // identifier. If there is no current user, the identifier is the string
                          // "null".
                          adapterUserVoiceRoom.updateData(it.data, userManager.getCurrentUser()?.info?.identifier.toString())
                          adapterUserVoiceRoom.updateAttendeeData(it.data, userManager.getCurrentUser()?.info?.identifier.toString())
                          // Idle is sent whether or not data was present.
                          uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
                      }else{
                          uiVoiceRoomEffect.handleUiEffect(VoiceRoomUiEffect.Idle)
                      }
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
