/*
 * Shows the fixed report-success text in a dialog titled with the app name; the trailing callback
 * does nothing.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseActivity

class ReportSuccessActivityCallback(
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        activity.showDialog(
            activity.getString(R.string.app_name),
            activity.getString(R.string.text_success_report)
        ) { }
    }
}
