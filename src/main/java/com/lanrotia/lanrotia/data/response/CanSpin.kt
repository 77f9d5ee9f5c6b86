/*
 * Envelope pairing a nullable CanSpinResponse body with a nullable Header.
 */
package com.lanrotia.lanrotia.data.response

class CanSpin {
    var body: CanSpinResponse? = null
    var header: Header? = null

}
