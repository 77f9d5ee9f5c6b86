/*
 * Sends a "Send Gift" event with gift type "Profile" through MainActivity.mp if it is non-null.
 * The received gift is ignored.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.json.JSONObject

object LoadGiftTracker : ((Gifts) -> Unit) {
    override fun invoke(it: Gifts) {
        val `properties` = JSONObject().apply {
            put("Gift Type", "Profile")
        }
        MainActivity.mp?.track("Send Gift", properties)
    }
}
