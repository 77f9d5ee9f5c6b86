/*
 * Names one interest with an optional numeric code; both fields start null.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Interest : Serializable {
    var name: String? = null
    var code: Int? = null
}
