/*
 * Callback that loads products from the API for the device's default language code.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import java.util.Locale

class ProductLoadAction(
    private val activity: LiveStreamActivity
) : () -> Unit {
    override fun invoke() {
        activity.billingVm.getProductFromApi(Locale.getDefault().language)
    }
}
