/*
 * Mutable, Serializable payload of ids, an image string and its mime_type, with every field
 * starting null.
 */
package com.lanrotia.lanrotia.data.response.v2

import java.io.Serializable

class NudityCheckPost : Serializable {
    var user_id: Int? = null
    var call_id: Int? = null
    var image: String? = null
    var mime_type: String? =null
}
