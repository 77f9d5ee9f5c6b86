/*
 * Holds an amount with its currency and symbol, all nullable, as a Serializable object.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Credits : Serializable{
    var amount: Double ?= null
    var currency: String ?= null
    var symbol: String ?= null
}
