/*
 * Sends a "Send Gift" event tagged "Profile" through MainActivity.mp when it is set. The gift
 * argument is never read.
 */
package com.lanrotia.lanrotia.ui.userProfile

import com.lanrotia.lanrotia.data.response.Gifts
import com.lanrotia.lanrotia.ui.main.MainActivity
import org.json.JSONObject

object ListenerGiftTracker : ((Gifts) -> Unit) {
    override fun invoke(it: Gifts) {
        val `properties` = JSONObject().apply {
            put("Gift Type", "Profile")
        }
        MainActivity.mp?.track("Send Gift", properties)
    }

}
