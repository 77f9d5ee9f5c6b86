/*
 * Parses show types from text in two ways and carries them through a Parcel by constant name. The
 * two parsers differ only in hyphen handling, so the same input can give different results.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.os.Parcel
import android.os.Parcelable

enum class ShowType : Parcelable {
    DYNAMIC_PAYWALL,
    BROWSER,
    QUESTIONS,
    SHOW_NDC_MESSAGE_FLOW,
    MESSAGE_COMPLETED,
    UNKNOWN;

    companion object {
        fun fromString(value: String): ShowType {
            return try {
                // Hyphens become underscores, so "show-ndc-message-flow" gives
                // SHOW_NDC_MESSAGE_FLOW here, while fromJson returns UNKNOWN for it.
                valueOf(value.uppercase().replace("-", "_"))
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }

        fun fromJson(value: String): ShowType {
            return try {
                // Only case is folded, so the underscore form "dynamic_paywall" is needed to reach
                // DYNAMIC_PAYWALL.
                valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowType> {
            override fun createFromParcel(parcel: Parcel): ShowType {
                // Unlike both parsers, an unrecognised name throws rather than yielding UNKNOWN.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShowType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

}
