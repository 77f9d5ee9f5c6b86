/*
 * Builds the chat screen from the partner stored in the companion user, then wires the view
 * model's LiveData and the header buttons. load fills the header and balance, attaches the view
 * model to the chat socket and requests the history. Sending checks the signed-in user's chat
 * account first, then either emits over the socket or opens the pack offer. The binding is nulled
 * in onDestroyView, which is why every view access goes through binding?.
 */
package com.lanrotia.lanrotia.ui.chatdetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.response.Gift
import com.lanrotia.lanrotia.data.response.Info
import com.lanrotia.lanrotia.databinding.FragmentChatDetailBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.MessagePackDialogManager
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The conversation with the user held in the companion user; callers set it before navigating
 * here. Text goes out over the chat socket (MainActivity.newSocketManager), gifts through the gift
 * dialog; the header offers the partner's profile, calls and the block/report menu.
 */
class ChatDetailFragment : BaseFragment() {

    private var binding: FragmentChatDetailBinding? = null
    val vm: ChatDetailViewModel by viewModel()
    private val userManager: UserManager by inject()
    private var adapter: ChatAdapter? = null
    /**
     * Kept so a second tap on Send does not open another offer, and so onDestroyView can dismiss
     * it.
     */
    private var packDialog: MessagePackDialogManager? = null

    companion object {
        // Shared by every instance: opening a chat with someone else replaces it.
        var user = Info()

        /** Where a purchase made from the chat's market sheet is reported to come from. */
        private var purchaseSource = "chat"

        /**
         * The JVM name avoids a clash with the setter Kotlin generates for user, which has the
         * same signature.
         */
        @JvmName("assignUser")
        fun setUser(info: Info) {
            user = info
        }

        fun setPurchaseSource(source: String) {
            purchaseSource = source
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatDetailBinding.inflate(inflater, container, false)
        // load builds the adapter before listeners starts observing messages, so the first
        // published list always has an adapter to go to.
        load()
        listeners()
        return binding?.root
    }

    private fun load() {
        binding?.tvName?.text = user.getUserNameWithDots()
        binding?.ivProfile?.let {
            Glide.with(it).load(user.profile?.image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(it)
        }
        if (user.profile?.onlineStatus == "online") {
            binding?.tvOnline?.text = getString(R.string.text_online)
            binding?.ivOnline?.setImageResource(R.drawable.iv_new_online)
        } else {
            binding?.tvOnline?.text = getString(R.string.text_offline)
            binding?.ivOnline?.setImageResource(R.drawable.iv_new_offline)
        }
        if (user.streamInfo != null) {
            binding?.llOnStream?.show()
            binding?.ivStreamGift?.setImageResource(R.drawable.ic_stream_animation)
        } else {
            binding?.llOnStream?.notShow()
        }
        showBalance()

        // The signed-in id decides left or right rows. The partner's photo is captured now, so it
        // stays the one held in user when the screen was created.
        adapter = ChatAdapter(arrayListOf(), userManager.getCurrentUser()?.info?.id, user.profile?.image)
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input.
        binding?.rvMessages?.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding?.rvMessages?.adapter = adapter

        // The socket listener is attached before the history request, and that request sets the
        // partner id the listener filters on. With no socket, listen attaches nothing.
        vm.listen(MainActivity.newSocketManager?.getSocket())
        user.id?.let { vm.getChatHistory(it) }
        sharedVm.getGifts()   // the gift sheet's catalogue (this screen's own SharedViewModel)
    }

    private fun listeners() {
        vm.messages.observe(viewLifecycleOwner) { messages ->
            adapter?.update(messages)
            // Jumps to the newest message after each update; an empty list has no last position.
            if (messages.isNotEmpty()) binding?.rvMessages?.scrollToPosition(messages.size - 1)
        }
        vm.myInfoUpdated.observe(viewLifecycleOwner) { showBalance() }
        vm.errorResponse.observe(viewLifecycleOwner) {
            showDialog(getString(R.string.app_name), it) {}
        }
        // Only a true answer shows the notice and leaves the screen; false or null is ignored
        // here.
        sharedVm.blockUserResponse.observe(viewLifecycleOwner) { blocked ->
            if (blocked == true) {
                showDialog(getString(R.string.app_name), user.getUserNameWithDots() + getString(R.string.text_user_has_blocked)) {
                    activity?.onBackPressed()
                }
            }
        }

        binding?.ivBack?.setOnClickListener { activity?.onBackPressed() }
        binding?.llProfile?.setOnClickListener {
            // The partner is handed over through UserProfileFragment.user before navigating. A
            // navigation failure is only printed.
            UserProfileFragment.user = user
            activity?.let {
                try {
                    Navigation.findNavController(it, R.id.nav_host_fragment)
                        .navigate(R.id.action_chatDetailFragment_to_userProfileFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The video button passes 1 and the voice button passes 0 to callUser, both with the same
        // call info.
        binding?.ivVideoCall?.setOnClickListener {
            callUser(user, 1, CallInfoRequest("chat_detail_view", 0))
        }
        binding?.ivCall?.setOnClickListener {
            callUser(user, 0, CallInfoRequest("chat_detail_view", 0))
        }
        // Only the block choice is handled here. It blocks or unblocks according to the partner's
        // current isBlocked, and the outcome comes back through blockUserResponse.
        binding?.ivDots?.setOnClickListener {
            profileChooseView(user, user.getUserNameWithDots() ?: "", user.isBlocked, "Chat", 0) { type ->
                if (type == "block") {
                    user.id?.let { id ->
                        if (user.isBlocked) sharedVm.unblockUser(id) else sharedVm.blockUser(id)
                    }
                }
            }
        }
        binding?.ivGift?.setOnClickListener {
            newChatGiftDialog(user) { gift ->
                sendGift(user, gift) { sent ->
                    if (sent) {
                        // A local Gift record, stamped with the current time and with the
                        // signed-in user as sender, lets the gift appear without reloading the
                        // history. Nothing is added when sending failed.
                        vm.addSentGift(
                            user.id ?: "",
                            Gift(null, gift.productId, gift.credits, System.currentTimeMillis(),
                                userManager.getCurrentUser()?.info?.id, user, gift.label, gift.getIconUrl())
                        )
                    }
                }
            }
        }
        binding?.llMarket?.setOnClickListener {
            activity?.let {
                (it as? BaseActivity)?.bottomMarketDialog(it, null, null, null, purchaseSource)
            }
        }
        binding?.tvSend?.setOnClickListener { send() }
    }

    /**
     * Sends the typed text; blank text sends nothing. Without message rights (see showBalance) the
     * message pack offer opens instead and the text stays, to be sent once a pack is bought.
     */
    private fun send() {
        val text = binding?.etMessage?.text?.toString()?.trim() ?: ""
        val to = user.id
        // Whitespace-only text trims to empty, and a partner without an id also stops the send.
        if (text.isEmpty() || to == null) return
        val chatAccount = userManager.getCurrentUser()?.info?.chatAccount
        // This follows the same rule as showBalance, where under one minute left shows as zero
        // time. So with no messages left either, for example timeLeft 59,999 and msgCount 0, the
        // pack offer opens.
        if ((chatAccount?.timeLeft ?: 0L) < 60_000L && (chatAccount?.msgCount ?: 0) <= 0) {
            vm.getProducts { products ->
                activity?.runOnUiThread {
                    // The products arrive after a network call. By then the view may be gone, the
                    // list may be empty or an offer may already be open, and in each case nothing
                    // is shown.
                    if (binding == null || products.body.isNullOrEmpty() || packDialog?.isShowing() == true) return@runOnUiThread
                    packDialog = MessagePackDialogManager(products, requireContext()).apply {
                        setOnBuyClickListener { vm.buyProduct(it) }
                        show()
                    }
                }
            }
            return
        }
        vm.sendMessage(MainActivity.newSocketManager?.getSocket(), to, text)
        binding?.etMessage?.setText("")
        // Redrawn after each send, so the indicator reflects whether the socket was connected when
        // the message was emitted.
        showSocketStatus()
    }

    /** Green while the chat socket is connected, red otherwise. */
    private fun showSocketStatus() {
        val connected = MainActivity.newSocketManager?.getSocket()?.connected() == true
        binding?.vvSocketStatus?.setBackgroundColor(if (connected) Color.GREEN else Color.RED)
    }

    /**
     * The message balance as on the chat list: the time left of a timed package as days, hours
     * and minutes, else the number of messages left, else "no message rights".
     */
    private fun showBalance() {
        val chatAccount = userManager.getCurrentUser()?.info?.chatAccount
        val mlSec = chatAccount?.timeLeft ?: 0L
        // Splits the milliseconds into whole days, hours and minutes and drops the seconds. For
        // example, 90,000,000 ms gives 1 day, 1 hour and 0 minutes.
        val d = mlSec / (1000 * 60 * 60 * 24)
        val h = mlSec % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val min = mlSec % (1000 * 60 * 60) / (1000 * 60)
        // All three being zero also covers any remainder under a minute, so a timed package in its
        // last seconds shows the message count or no rights.
        val balance = if (d == 0L && h == 0L && min == 0L) {
            if ((chatAccount?.msgCount ?: 0) > 0) {
                getString(R.string.text_message_balance2).replace("XX", chatAccount?.msgCount.toString())
            } else {
                getString(R.string.text_no_message_rights)
            }
        } else {
            var time = ""
            if (d > 0) time += "$d ${getString(R.string.text_day)} "
            time += "$h ${getString(R.string.text_hour)} $min ${getString(R.string.text_min)}"
            getString(R.string.text_message_balance).replace("%@", time)
        }
        binding?.tvBalance?.text = balance
    }

    override fun onResume() {
        super.onResume()
        showSocketStatus()
        MainActivity.setScreenStatus("ChatDetailFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("ChatDetailFragment-Out")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the receive listener so socket events stop reaching the view model once the
        // view is gone. The dialog is dismissed before the binding is released.
        vm.stopListening()
        packDialog?.dismiss()
        binding = null
    }
}
