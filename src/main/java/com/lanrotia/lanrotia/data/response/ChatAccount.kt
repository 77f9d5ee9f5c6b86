/*
 * Serializable holder where timeLeft starts at 0 but msgCount at null.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class ChatAccount : Serializable {
    var msgCount: Int? = null
    var timeLeft: Long? = 0
}
