/*
 * Shows a message in an app-titled dialog from a fragment; requireActivity throws if the fragment
 * is not attached.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment

class ReportMessageFragmentCallback(
    private val fragment: BaseFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showDialog(
            fragment.requireActivity().getString(R.string.app_name),
            it
        ) { }
    }
}
