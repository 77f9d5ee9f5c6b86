/*
 * Gson maps the body and header keys onto nullable fields, so a reply missing either key leaves
 * that field null.
 */
package com.lanrotia.lanrotia.data.response.v2

import com.lanrotia.lanrotia.data.response.Header
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NudityCheckResponse : Serializable{
    @SerializedName("body")
    var body: Body? = null

    @SerializedName("header")
    var header: Header? = null


    /**
     * Both flags default to false, so a key absent from the reply reads as no detection.
     */
    class Body {
        /**
         * is_child_exists : false
         * is_nudity_exists : false
         */
        var is_child_exists: Boolean = false
        var is_nudity_exists: Boolean = false

    }

}
