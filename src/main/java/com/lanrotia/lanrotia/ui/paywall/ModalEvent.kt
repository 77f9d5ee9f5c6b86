/*
 * Turns a paywall modal payload from JSON into an immutable event that holds an id, a product
 * list, two ShowType values and a URL. The same event can move between Android components as a
 * Parcelable. fromJson is the entry point from JSON. writeToParcel and CREATOR must agree on field
 * order: uuid, product count, each product, show, showType, url.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class ModalEvent(
    val eventUuid: String,
    val products: List<Product>,
    val show: ShowType,
    val showType: ShowType,
    val url: String
) : Parcelable {

    companion object {

        fun fromJson(jsonObject: JSONObject): ModalEvent {
            // Keys that are absent fall back to an empty string instead of failing.
            val eventUuid = jsonObject.optString("event_uuid", "")

            val productsArray = jsonObject.optJSONArray("products")
            val products = mutableListOf<Product>()
            // A missing products array gives an empty list. An element that is not an object makes
            // getJSONObject throw JSONException.
            productsArray?.let {
                for (i in 0 until it.length()) {
                    val productObj = it.getJSONObject(i)
                    products.add(Product.fromJson(productObj))
                }
            }

            val show = ShowType.fromString(jsonObject.optString("show", ""))
            val showType = ShowType.fromString(jsonObject.optString("show_type", ""))
            val url = jsonObject.optString("url", "")

            return ModalEvent(
                eventUuid = eventUuid,
                products = products,
                show = show,
                showType = showType,
                url = url
            )
        }
        @JvmField val CREATOR: Parcelable.Creator<ModalEvent> =
            object : Parcelable.Creator<ModalEvent> {
                // Reads the fields in exactly the order writeToParcel wrote them. The two ShowType
                // reads fill show and then showType by position only.
                override fun createFromParcel(parcel: Parcel) = ModalEvent(
                    parcel.readString()!!,
                    // Products are stored as a count followed by each product's parcel data
                    List(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) },
                    ShowType.CREATOR.createFromParcel(parcel),
                    ShowType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
                override fun newArray(size: Int): Array<ModalEvent?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventUuid)
        // The count comes before the products so that createFromParcel knows how many to read
        // back.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
        show.writeToParcel(parcel, flags)
        showType.writeToParcel(parcel, flags)
        parcel.writeString(url)
    }
}
