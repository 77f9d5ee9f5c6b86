/*
 * Shows the current user's credit in the coins view each time it is invoked as a callback.
 */
package com.lanrotia.lanrotia.ui.market

class MarketFragmentInitObserve21(private val fragment: MarketFragment) : () -> Unit {
        override fun invoke() {
            fragment.binding?.tvCoins?.text = fragment.vm.userManager.currentUser?.info?.account?.getCredit()
        }
    }
