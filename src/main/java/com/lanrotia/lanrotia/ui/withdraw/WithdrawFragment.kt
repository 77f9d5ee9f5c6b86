/*
 * Drives the cash-out screen from onCreateView. load shows the stored earned balance and asks for
 * the history; listeners checks the form and registers the observers. A request sets requested,
 * and the next time the view model's loading state turns false that flag reloads the history and
 * fetches the user again, so the balance shown follows the server. Errors arrive either as plain
 * text or as a raw error body whose JSON message is shown.
 */
package com.lanrotia.lanrotia.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentWithdrawBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Cash-out of earned diamonds to a bank account: shows the earned balance, takes the account
 * holder, bank name and IBAN, sends the request and lists earlier cash-outs with their state.
 */
class WithdrawFragment : BaseFragment() {

    private var binding: FragmentWithdrawBinding? = null
    val vm: WithdrawViewModel by viewModel()
    val userManager: UserManager by inject()
    /**
     * Created with the fragment, so a new view reuses it and refills it from the next history
     * response.
     */
    private val historyAdapter = CashoutHistoryAdapter(arrayListOf())

    /** Set while a cash-out request runs, so the history and the balance are reloaded once it has finished. */
    private var requested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false)
        load()
        listeners()
        return binding?.root
    }

    private fun load() {
        binding?.tvDiamond?.text = (userManager.currentUser?.info?.account?.earnedCredits ?: 0).toString()
        binding?.rvHistory?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvHistory?.adapter = historyAdapter
        // The history stays hidden until a non-empty list arrives.
        binding?.llHistory?.notShow()
        vm.getCashOuts()
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener { activity?.onBackPressed() }

        binding?.btnWithdraw?.setOnClickListener {
            val name = binding?.etname?.text?.toString()?.trim() ?: ""
            val bank = binding?.etBank?.text?.toString()?.trim() ?: ""
            // Name and bank are only trimmed, while every space is removed from the IBAN, so "AB12
            // 3456" is sent as "AB123456".
            val iban = binding?.etBankNo?.text?.toString()?.replace(" ", "") ?: ""
            // The request is sent only if all three fields are non-empty.
            if (name.isEmpty() || bank.isEmpty() || iban.isEmpty()) {
                showDialog(getString(R.string.app_name), getString(R.string.error_empty)) {}
                return@setOnClickListener
            }
            hideKeyboard()
            requested = true
            vm.postCashOutV2(name, bank, iban)
        }

        vm.cashOutsResponse.observe(viewLifecycleOwner) { response ->
            val history = response.body ?: arrayListOf()
            if (history.isEmpty()) binding?.llHistory?.notShow() else binding?.llHistory?.show()
            historyAdapter.update(history)
        }
        vm.loadingStateUtil.loadingState.observe(viewLifecycleOwner) { loading ->
            if (loading == false && requested) {
                requested = false
                vm.getCashOuts()
                vm.repo.getMyUserInfo({ user ->
                    userManager.refreshLoginState(user)
                    binding?.tvDiamond?.text = (user.info?.account?.earnedCredits ?: 0).toString()
                }, {}, {})
            }
        }
        vm.errorResponse.observe(viewLifecycleOwner) {
            showDialog(getString(R.string.app_name), it) {}
        }
        vm.errorResponseData.observe(viewLifecycleOwner) { errorBody ->
            // The server explains a refused cash-out in header.error.message.
            val message = try {
                // Expects a body like {"header":{"error":{"message":"..."}}}; a missing body, bad
                // JSON or a missing key all fall back to the network error text.
                JSONObject(errorBody?.string() ?: "").getJSONObject("header").getJSONObject("error").getString("message")
            } catch (e: Exception) {
                getString(R.string.text_error_network)
            }
            showDialog(getString(R.string.app_name), message) {}
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("WithdrawFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("WithdrawFragment-Out")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later binding?. calls, such as the user callback above, then do nothing.
        binding = null
    }
}
