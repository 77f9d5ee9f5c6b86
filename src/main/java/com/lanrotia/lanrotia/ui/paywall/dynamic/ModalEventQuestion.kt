/*
 * Carries a data string, a URL and two ShowType values, built from JSON or restored from a Parcel.
 * Enums are written to the Parcel as their constant names, so createFromParcel can pass them
 * straight to valueOf. JSON input instead goes through ShowType.fromString, which falls back to
 * UNKNOWN.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class ModalEventQuestion(
    val data: String,
    val show: ShowType,
    val showType: ShowType,
    val url: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: data, show, showType, url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(show.name)
        parcel.writeString(showType.name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModalEventQuestion> {
            override fun createFromParcel(parcel: Parcel): ModalEventQuestion {
                return ModalEventQuestion(
                    parcel.readString()!!,
                    ShowType.valueOf(parcel.readString()!!),
                    ShowType.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ModalEventQuestion?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Missing keys become empty strings, so an absent "show" or "show_type" maps to UNKNOWN.
         */
        fun fromJson(jsonObject: JSONObject): ModalEventQuestion {
            return ModalEventQuestion(
                data = jsonObject.optString("data", ""),
                show = ShowType.fromString(jsonObject.optString("show", "")),
                showType = ShowType.fromString(jsonObject.optString("show_type", "")),
                url = jsonObject.optString("url", "")
            )
        }
    }
}
