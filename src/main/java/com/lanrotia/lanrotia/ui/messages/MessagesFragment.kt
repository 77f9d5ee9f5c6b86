/*
 * Shows the user's chat list with search, pull-to-refresh, chat deletion, navigation to a chat and
 * a remaining-chat-balance line. onCreateView inflates the binding first, then load() wires the
 * views and starts the fetch with vm.getMessages(), then listeners() observes the results. Typing
 * in the search box calls vm.filter, and getFilteredMessages() drives the list and its empty
 * state. The adapter is created with the fragment rather than the view, so the same instance is
 * reattached each time the view is rebuilt.
 */
package com.lanrotia.lanrotia.ui.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentMessagesBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : BaseFragment() {

    private var binding: FragmentMessagesBinding? = null
    val vm by viewModel<MessagesViewModel>()

    val stVm by viewModel<SettingsViewModel>()
    private val userManager: UserManager by inject()

    var adapter: MessagesAdapter? = MessagesAdapter(
        arrayListOf(),
        {
            // The selected user is handed over before navigating so the detail screen has it when
            // it opens.
            ChatDetailFragment.setUser(it)
            try {
                val navController =
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                // The action is defined on the messages destination, so the check skips a navigate
                // that would throw when another screen is already current, such as after a quick
                // second tap.
                if (navController.currentDestination?.id == R.id.navigation_messages) {
                    navController.navigate(R.id.action_navigation_messages_to_chatDetailFragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        },
        {
            it.id?.let { id ->
                vm.deleteChat(id)
            }
            // The list is fetched again after every delete, including when the chat has no id and
            // nothing was deleted.
            vm.getMessages()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false)
        load()
        listeners()
        (activity as MainActivity?)?.showBtmNavigation()
        return binding?.root
    }

    private fun listeners() {
        sharedVm.getErrorResponse().observe(viewLifecycleOwner) {
            (activity as MainActivity?)?.showDialog(
                context?.getString(R.string.app_name) ?: "",
                it
            ) {

            }
        }

        vm.getFilteredMessages().observe(viewLifecycleOwner) { messages ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            // A null or empty list both lead to the empty-state branch.
            if (messages != null && messages.size > 0) {
                binding?.rvMessages?.visibility = View.VISIBLE
                binding?.llEmpty?.visibility = View.GONE
                adapter?.updateN(messages)
            } else {
                // The typed query comes before the no-result text.
                binding?.tvEmptyDesc?.text =
                    "${binding?.etSearch?.text} ${context?.getString(R.string.text_no_result_message_desc)}"
                binding?.rvMessages?.visibility = View.GONE
                binding?.llEmpty?.visibility = View.VISIBLE
                // The description is only shown when chats exist but none match the search
                if (vm.getMessagesResponse() != null && vm.getMessagesResponse()!!.body?.size ?: 0 > 0) {
                    binding?.tvEmptyDesc?.visibility = View.VISIBLE
                } else {
                    binding?.tvEmptyDesc?.visibility = View.GONE
                }
            }
        }
    }

    private fun load() {
        // Opens the discover screen so the user can find people to message.
        binding?.btnShow?.setOnClickListener {
            activity?.let {
                Navigation.findNavController(it, R.id.nav_host_fragment)
                    .navigate(R.id.navigation_discover)
            }
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            vm.getMessages()
            // Clearing the search box fires afterTextChanged, so vm.filter also runs with an empty
            // query after the reload starts.
            binding?.etSearch?.setText("")
        }

        // The balance text is computed once per view creation from the cached current user, not
        // from this screen's fetch.
        refreshCount()
        vm.getMessages()

        binding?.llMarket?.setOnClickListener {
            activity?.let {
                Navigation.findNavController(it, R.id.nav_host_fragment)
                    .navigate(R.id.marketFragment)
            }
        }

        binding?.rvMessages?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvMessages?.adapter = adapter

        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The whole current text is passed on every edit, not just the changed part.
                vm.filter(binding?.etSearch?.text.toString())
            }
        })
    }

    private fun refreshCount() {
        var d = 0L
        var h = 0L
        var min = 0L
        // Split the remaining chat time (milliseconds) into days, hours and minutes
        try {
            // A missing user or account gives 0 here, which leads to the message-count wording
            // below.
            val mlSec: Long? =
                userManager.getCurrentUser()?.info?.chatAccount?.timeLeft ?: 0
            // Example: 90,061,000 ms gives d = 1, since one day is 86,400,000 ms. The remainder of
            // 3,661,000 gives h = 1, and 90,061,000 mod 3,600,000 = 61,000 gives min = 1.
            d = mlSec?.div((1000 * 60 * 60 * 24)) ?: 0L
            h = mlSec?.rem((1000 * 60 * 60 * 24))?.div((1000 * 60 * 60)) ?: 0L
            min = mlSec?.rem((1000 * 60 * 60))?.div(1000 * 60) ?: 0
        } catch (e: java.lang.Exception) {
        }

        try {
            var balanceStr = ""

            // Time under one minute also counts as zero here, so the message count or the
            // no-rights text is shown instead.
            if (d == 0L && h == 0L && min == 0L) {
                if ((userManager.getCurrentUser()?.info?.chatAccount?.msgCount ?: 0) > 0) {
                    balanceStr = context?.getString(R.string.text_message_balance2) ?: ""
                    // The "XX" placeholder in the template is replaced with the message count.
                    balanceStr = balanceStr.replace(
                        "XX",
                        userManager.getCurrentUser()?.info?.chatAccount?.msgCount.toString()
                    )
                } else
                    balanceStr = context?.getString(R.string.text_no_message_rights) ?: ""
            } else {
                balanceStr = context?.getString(R.string.text_message_balance) ?: ""
                var dStr = ""
                // The day part is left out when it is zero, but hours and minutes are always
                // written, e.g. "0 h 5 min".
                if (d > 0)
                    dStr += "$d ${context?.getString(R.string.text_day)} "
                val hStr = "${context?.getString(R.string.text_hour)}"
                val minStr = "${context?.getString(R.string.text_min)}"
                dStr += "$h $hStr $min $minStr"

                balanceStr = balanceStr.replace("%@", dStr)
            }

            // requireActivity throws when the fragment is detached, and the surrounding catch then
            // drops the update.
            requireActivity().runOnUiThread {
                binding?.tvBalance?.text = balanceStr
            }

        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Records on the activity's shared static field that this screen is now in front, and
        // onPause marks it as left.
        MainActivity.screenStatus = "MessagesFragment-In"
    }

    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "MessagesFragment-Out"
    }

}
