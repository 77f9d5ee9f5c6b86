/*
 * Carries one gift entry with sender and receiver details and picks a picture for it in two ways:
 * a remote URL built from the image field, or a bundled drawable chosen by exact productId. Every
 * field starts null and is filled in after construction.
 */
package com.lanrotia.lanrotia.data.response

import androidx.annotation.DrawableRes
import com.lanrotia.lanrotia.R
import java.io.Serializable

class Gifts : Serializable {
    var productId: String? = null
    var userName: String? = null
    var profileImage: String? = null
    var credits: Int? = null
    var createdAt: Long? = null
    var userUuid: String? = null
    var label: String? = null
    var riv: String? = null
    var image: String? = null
    var productType: String? = null
    var ownerUser: Info? = null
    var targetUser: Info? = null


    /**
     * Requires productId to be non-null, or the !! throws NullPointerException. The returned URL
     * ends with the image field, which Kotlin interpolation inserts before String.format receives
     * the text.
     */
    fun getIconUrl(): String {
        // splits on the literal text "\." rather than a regex
        var node = productId!!.split("\\.").toTypedArray()
        return String.format(
            "https://media.example/assets/images/gifts/$image",
            node[node.size - 1]
        )
    }

    @DrawableRes
    fun getGiftAsset(): Int {
        // Ids are matched by exact string equality. For example, com.lanrotia.gifts.v1.rose gives
        // R.drawable.rose, while any id not listed, such as one with a different version segment,
        // gives R.drawable.goldbar.
        productId?.let {
            return when (it) {
                "com.lanrotia.gifts.v1.birthdaycake" -> R.drawable.birthdaycake
                "com.lanrotia.gifts.v1.rosebouqet" -> R.drawable.rosebouqet
                "com.lanrotia.gifts.v1.diamondring" -> R.drawable.diamondring
                "com.lanrotia.gifts.v1.kiss" -> R.drawable.kiss
                "com.lanrotia.gifts.v1.chocolate" -> R.drawable.chocolate
                "com.lanrotia.gifts.v1.rose" -> R.drawable.rose
                "com.lanrotia.gifts.v1.lemonade" -> R.drawable.lemonade
                "com.lanrotia.gifts.v1.loveballoon" -> R.drawable.loveballoon
                "com.lanrotia.gifts.v1.coffee" -> R.drawable.coffee
                "com.lanrotia.gifts.v1.goldbar" -> R.drawable.goldbar
                "com.lanrotia.gifts.v1.brokenheart" -> R.drawable.brokenheart
                "com.lanrotia.gifts.v1.heart" -> R.drawable.heart
                "com.lanrotia.gifts.v1.teddybear" -> R.drawable.teddybear
                "com.lanrotia.gifts.v1.icecream" -> R.drawable.icecream
                "com.lanrotia.gifts.v1.tea" -> R.drawable.tea
                "com.lanrotia.gifts.v1.orchid" -> R.drawable.orchid
                "com.lanrotia.gifts.v1.weddingring" -> R.drawable.weddingring
                else -> R.drawable.goldbar
            }
        }

        // Reached only when productId is null, so a missing id shows the same fallback picture as
        // an unknown one.
        return R.drawable.goldbar
    }
}
