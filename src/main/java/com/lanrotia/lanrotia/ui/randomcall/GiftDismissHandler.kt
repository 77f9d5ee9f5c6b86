/*
 * Callback that closes the activity's gift dialog when it is passed true.
 */
package com.lanrotia.lanrotia.ui.randomcall

internal class GiftDismissHandler(
    private val activity: RandomVideoCallActivity
) : Function1<Boolean, Unit> {
    override fun invoke(dismiss: Boolean) {
        if (dismiss) {
            // Does nothing when no dialog is showing.
            activity.giftDialog?.dismiss() ?: return
        }
    }
}
