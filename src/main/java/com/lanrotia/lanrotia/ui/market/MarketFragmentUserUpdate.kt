/*
 * Whenever a user is delivered, this copies the current user's credit and virtual diamond values
 * from the user manager into the coin and diamond labels on the UI thread.
 */
package com.lanrotia.lanrotia.ui.market

import com.lanrotia.lanrotia.data.response.User

private class MarketFragmentUserUpdate(
    private val fragment: MarketFragment
) : (User) -> Unit {
    override fun invoke(it: User) {
        fragment.requireActivity().runOnUiThread {
            fragment.binding?.tvCoins?.text = fragment.vm.userManager.currentUser?.info?.account?.getCredit()
            fragment.binding?.tvVirtualDiamond?.text =
                fragment.vm.userManager.currentUser?.info?.account?.getVirtualDiamond()
        }
    }
}
