/*
 * Schedules a getMyInfo refresh 500 ms later on the main looper. It returns null and schedules
 * nothing when the fragment has no activity.
 */
package com.lanrotia.lanrotia.ui.market

import android.os.Handler
import android.os.Looper

internal class MarketFragmentOnChanged(
    private val fragment: MarketFragment
) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.activity?.runOnUiThread {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.stVm.getMyInfo()
            }, 500)
        }
    }
}
