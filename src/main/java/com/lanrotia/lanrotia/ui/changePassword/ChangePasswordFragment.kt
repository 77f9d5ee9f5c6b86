/*
 * Shows the change-password layout with a header: the back icon returns to the previous screen,
 * and the start-aligned title replaces the centered one. onCreateView inflates the layout, then
 * runs load and listeners. Screen status tags are sent to MainActivity on resume and pause.
 */
package com.lanrotia.lanrotia.ui.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentChangePasswordBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity

class ChangePasswordFragment : BaseFragment() {
    private var binding: FragmentChangePasswordBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_password, container, false
        )
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.includedLayout?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Hides the centered title and shows the start-aligned one in the included header.
        binding?.includedLayout?.tvTitleCenter?.visibility = View.GONE
        binding?.includedLayout?.tvTitleStart?.visibility = View.VISIBLE

    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume; onPause sends the matching -Out tag.
        MainActivity.setScreenStatus("ChangePasswordFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("ChangePasswordFragment-Out")
    }
    private fun load() {
    }
}
