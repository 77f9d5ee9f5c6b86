/*
 * Lets the user pick a reason from a server-supplied list and then delete their account. On
 * creation it inflates the binding, asks the view model for reason types and wires up the
 * listeners. The reasons observer fills provinceList with names, the spinner stores the chosen
 * index in selected, and the remove button, after confirmation, maps that name back to a reason id
 * for deleteAccount. A deleteResponse emission then signs the user out and restarts the app at the
 * splash screen.
 */
package com.lanrotia.lanrotia.ui.removeUser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.ReasonTypesResponse
import com.lanrotia.lanrotia.databinding.FragmentRemoveUserBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoveUserFragment : BaseFragment() {
    private var binding: FragmentRemoveUserBinding? = null
    val vm: RemoveUserViewModel by viewModel()

    /**
     * Spinner labels in response order. Reasons with a null name are skipped, so an index here
     * need not match the same index in the response body.
     */
    var provinceList = ArrayList<String>()
    /**
     * Spinner position of the chosen reason, or -1 until the spinner reports a selection. The
     * remove button refuses to continue while it is -1.
     */
    var selected = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before load and listeners run, since both reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_user, container, false)
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {

        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE

        vm.reasonTypesResponse.observe(viewLifecycleOwner, object : Observer<ReasonTypesResponse> {
            override fun onChanged(it: ReasonTypesResponse) {
                // Cleared first so that a repeated response replaces the list instead of appending
                // to it.
                provinceList.clear()
                it.body?.forEach {
                    it.name?.let { it1 -> provinceList.add(it1) }
                }
                binding?.spReasons?.setItem(provinceList)
            }
        })

        vm.deleteResponse.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                // After the account is removed, sign out and restart from the splash screen
                showDialog(requireActivity().getString(R.string.app_name),requireActivity().getString(R.string.text_your_account_deleted)) {
                    vm.userManager.signOutUser()
                    val intent = Intent(activity, SplashActivity::class.java)
                    startActivity(intent)
                    // Closes this activity and those beneath it in the task, leaving the newly
                    // started splash screen on top.
                    activity?.finishAffinity()
                }
            }
        })

        binding?.spReasons?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                selected = position
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        })

        binding?.btnRemove?.setOnClickListener {
            if (selected == -1) {
                showDialog(requireActivity().getString(R.string.text_alert),requireActivity().getString(R.string.text_please_select_reason)) {
                }
            } else {
                showYesNoDialog(requireActivity().getString(R.string.app_name),getString(R.string.text_remove_account_question)) {
                    if (it) {
                        vm.reasonTypesResponse.value?.body?.forEach {
                            // Matching by name copes with skipped null names. Every reason with
                            // that name triggers its own call: with names [A, B] and selected 1,
                            // B's id is sent.
                            if (it.name.equals(provinceList.get(selected))) {
                                deleteAccount(it.id.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun deleteAccount(id:String){
        vm.deleteAccount(id)
    }

    private fun load() {
        vm.getReasonTypes()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, this tells MainActivity when this screen is entered and left.
        MainActivity.setScreenStatus("RemoveUserFragment-In")

    }
    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("RemoveUserFragment-Out")

    }
}
