/*
 * Shows a message in a dialog titled with the app name; the trailing callback is empty.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseActivity

class ReportMessageActivityCallback(
    private val activity: BaseActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.showDialog(
            activity.getString(R.string.app_name),
            it
        ) { }
    }
}
