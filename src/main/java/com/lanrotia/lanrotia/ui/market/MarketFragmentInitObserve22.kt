/*
 * When invoked, requests fresh profile and campaign data on the UI thread and at once shows the
 * credit the current user already holds.
 */
package com.lanrotia.lanrotia.ui.market

class MarketFragmentInitObserve22(private val fragment: MarketFragment) : () -> Unit {
        override fun invoke() {
           fragment.requireActivity().runOnUiThread {
               fragment.stVm.getMyInfo()
               fragment.campaignVm.getCampaign()
               fragment.binding?.tvCoins?.text = fragment.vm.userManager.currentUser?.info?.account?.getCredit()
           }
        }
    }
