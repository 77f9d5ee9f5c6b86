/*
 * Models a country list reply with a header and a list of named, coded countries. The response and
 * each Country are Serializable, so both can go through Java serialization.
 */
package com.lanrotia.lanrotia.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CountryListResponse: Serializable{
    @SerializedName("header")
    var header: Header ?= null
    @SerializedName("body")
    var body: ArrayList<Country> ?= null
    class Country : Serializable {
        var name: String ?= null
        var code: String ?= null
    }
}
