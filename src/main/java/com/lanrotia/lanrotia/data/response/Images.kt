/*
 * Describes one stored image with its URLs, size, type, creation time and approval state.
 */
package com.lanrotia.lanrotia.data.response

import java.io.Serializable

class Images : Serializable {
    var id: String? = null
    var thumbnailUrl: String? = null
    var secureUrl: String? = null
    /**
     * Numbers default to 0 and approved defaults to false, so only id and the two URLs start null.
     */
    var width: Int? = 0
    var height: Int? = 0
    var type = 0
    var createdAt: Long? = 0
    var approved: Boolean? = false
}
