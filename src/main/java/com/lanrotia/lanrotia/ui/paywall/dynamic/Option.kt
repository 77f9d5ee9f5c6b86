/*
 * A numbered answer choice for a Question, read from JSON or copied through a Parcel as an int id
 * followed by its text.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class Option(
    val id: Int,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * optInt and optString fall back to 0 and an empty string, so a missing id or text gives
         * Option(0, "") instead of throwing.
         */
        fun fromJson(jsonObject: JSONObject): Option {
            return Option(
                id = jsonObject.optInt("id"),
                text = jsonObject.optString("text")
            )
        }
    }
}
