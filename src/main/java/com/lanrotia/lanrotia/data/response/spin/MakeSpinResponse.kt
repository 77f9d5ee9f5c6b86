/*
 * Mutable holder pairing a MakeSpin body with a Header; both start null.
 */
package com.lanrotia.lanrotia.data.response.spin

import com.lanrotia.lanrotia.data.response.Header

class MakeSpinResponse {
    var body: MakeSpin? = null
    var header: Header? = null
}
