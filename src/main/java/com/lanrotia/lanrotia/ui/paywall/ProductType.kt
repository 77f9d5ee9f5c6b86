/*
 * Parses product kinds from text without regard to case and carries them through a Parcel as the
 * constant's name.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.os.Parcel
import android.os.Parcelable

enum class ProductType : Parcelable {
    CONSUMABLE,
    SUBSCRIPTION,
    UNKNOWN;

    companion object {
        fun fromString(value: String): ProductType {
            return try {
                // Uppercasing lets "subscription" match SUBSCRIPTION. Any text naming no constant,
                // including an empty one, falls back to UNKNOWN.
                valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                UNKNOWN
            }
        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductType> {
            override fun createFromParcel(parcel: Parcel): ProductType {
                // Reads the exact name that writeToParcel wrote, with no fallback: an unknown or
                // null string throws.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProductType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

}
