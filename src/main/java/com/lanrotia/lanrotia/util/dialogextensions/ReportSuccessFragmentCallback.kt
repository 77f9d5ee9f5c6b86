/*
 * Shows the fixed report-success text in an app-titled dialog from a fragment. Both strings need
 * requireActivity, which throws if the fragment is detached.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment

class ReportSuccessFragmentCallback(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDialog(
            fragment.requireActivity().getString(R.string.app_name),
            fragment.requireActivity().getString(R.string.text_success_report)
        ) { }
    }
}
