/*
 * Serializable user wrapper. Gson fills info from the JSON field named body.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User: Serializable {
        var header: Header? = null

        @SerializedName("body")
        var info: Info? = null

}
