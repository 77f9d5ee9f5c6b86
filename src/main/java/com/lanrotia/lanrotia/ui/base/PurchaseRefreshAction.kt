/*
 * On the UI thread, fetches the user's info, reloads campaigns, then triggers the activity boolean
 * event with true.
 */
package com.lanrotia.lanrotia.ui.base

internal class PurchaseRefreshAction(
    private val baseActivity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        baseActivity.runOnUiThread {
            baseActivity.settingsViewModel.getMyInfo()
            baseActivity.viewModel.getCampaign()
            baseActivity.eventViewModel.triggerActivityBooleanEvent(true)
        }
    }
}
