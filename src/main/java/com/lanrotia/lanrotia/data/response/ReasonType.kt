/*
 * Gson fills id and name by their SerializedName keys, and leaves either null when its key is
 * absent.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

/**
 * One account-deletion reason; id is sent back as the reasonTypeId path segment.
 */
class ReasonType {
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("name")
    var name: String? = null
}
