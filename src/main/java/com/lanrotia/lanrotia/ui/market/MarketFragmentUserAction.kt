/*
 * User callback that ignores the user it receives and does nothing.
 */
package com.lanrotia.lanrotia.ui.market

import com.lanrotia.lanrotia.data.response.User

private object MarketFragmentUserAction : (User) -> Unit {
    override fun invoke(it: User) {
    }
}
