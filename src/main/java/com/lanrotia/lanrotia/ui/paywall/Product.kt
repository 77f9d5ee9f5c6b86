/*
 * Pairs a name string with a ProductType and builds it from a JSONObject or from a Parcel. Missing
 * JSON keys give an empty name and the UNKNOWN type. Parcel data is written name first, then the
 * type's own entry.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

data class Product(
    val name: String,
    val type: ProductType
) : Parcelable {
    companion object {
        fun fromJson(jsonObject: JSONObject): Product {
            return Product(
                name = jsonObject.optString("name", ""),
                type = ProductType.fromString(jsonObject.optString("type", ""))
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                // Fields must be read in the order writeToParcel wrote them. A null name string
                // throws here instead of producing a Product.
                return Product(
                    name = parcel.readString()!!,
                    type = ProductType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Hands off to ProductType, which writes its constant name right after the product name.
        type.writeToParcel(dest, flags)
    }

}
