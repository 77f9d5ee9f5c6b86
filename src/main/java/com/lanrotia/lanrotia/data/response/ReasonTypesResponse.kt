/*
 * Wraps a list of reason types with a header; both may be null.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

class ReasonTypesResponse {

    @SerializedName("body")
    var body: ArrayList<ReasonType>? = null
    var header: Header? = null

}
