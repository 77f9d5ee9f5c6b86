/*
 * Turns a gift type string into display text. A read-only map pairs each known type with a string
 * resource id. A Context extension looks the type up in that map and resolves the id through that
 * Context's resources, so the text follows that Context's language. Types the map lacks give a
 * fixed fallback text instead of an error. The map is a top-level property, so it is built once
 * and shared by every caller.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import com.lanrotia.lanrotia.R

/**
 * Keys are the gift type strings exactly as they arrive; lookup is an exact, case-sensitive match,
 * so a type differing only in case or spacing is not found. The v1 and v2 entries are separate
 * keys even where the suffix repeats, so "com.lanrotia.gifts.v1.heart" and
 * "com.lanrotia.gifts.v2.heart" each need their own entry and resource. A new gift type shows as
 * unknown until a pair is added here along with its string resource. Some suffixes keep their own
 * spelling, such as "rosebouqet" and "kupid"; the key must match the incoming value character for
 * character, so do not correct them here alone.
 */
val giftTypeToStringResMap = mapOf(
    "com.lanrotia.gifts.v1.tea" to R.string.com_lanrotia_gifts_v1_tea,
    "com.lanrotia.gifts.v1.coffee" to R.string.com_lanrotia_gifts_v1_coffee,
    "com.lanrotia.gifts.v1.lemonade" to R.string.com_lanrotia_gifts_v1_lemonade,
    "com.lanrotia.gifts.v1.icecream" to R.string.com_lanrotia_gifts_v1_icecream,
    "com.lanrotia.gifts.v1.chocolate" to R.string.com_lanrotia_gifts_v1_chocolate,
    "com.lanrotia.gifts.v1.birthdaycake" to R.string.com_lanrotia_gifts_v1_birthdaycake,
    "com.lanrotia.gifts.v1.heart" to R.string.com_lanrotia_gifts_v1_heart,
    "com.lanrotia.gifts.v1.brokenheart" to R.string.com_lanrotia_gifts_v1_brokenheart,
    "com.lanrotia.gifts.v1.kiss" to R.string.com_lanrotia_gifts_v1_kiss,
    "com.lanrotia.gifts.v1.rose" to R.string.com_lanrotia_gifts_v1_rose,
    "com.lanrotia.gifts.v1.orchid" to R.string.com_lanrotia_gifts_v1_orchid,
    "com.lanrotia.gifts.v1.rosebouqet" to R.string.com_lanrotia_gifts_v1_rosebouqet,
    "com.lanrotia.gifts.v1.weddingring" to R.string.com_lanrotia_gifts_v1_weddingring,
    "com.lanrotia.gifts.v1.diamondring" to R.string.com_lanrotia_gifts_v1_diamondring,
    "com.lanrotia.gifts.v1.goldbar" to R.string.com_lanrotia_gifts_v1_goldbar,
    "com.lanrotia.gifts.v1.teddybear" to R.string.com_lanrotia_gifts_v1_teddybear,
    "com.lanrotia.gifts.v1.loveballoon" to R.string.com_lanrotia_gifts_v1_loveballoon,
    "com.lanrotia.gifts.v1.star" to R.string.com_lanrotia_gifts_v1_star,
    "com.lanrotia.gifts.v1.donut" to R.string.com_lanrotia_gifts_v1_donut,
    "com.lanrotia.gifts.v1.hug" to R.string.com_lanrotia_gifts_v1_hug,
    "com.lanrotia.gifts.v1.cocktail" to R.string.com_lanrotia_gifts_v1_cocktail,
    "com.lanrotia.gifts.v1.evileyetalisman" to R.string.com_lanrotia_gifts_v1_evileyetalisman,
    "com.lanrotia.gifts.v1.key" to R.string.com_lanrotia_gifts_v1_key,
    "com.lanrotia.gifts.v1.bohodiamond" to R.string.com_lanrotia_gifts_v1_bohodiamond,
    "com.lanrotia.gifts.v1.cheers" to R.string.com_lanrotia_gifts_v1_cheers,
    "com.lanrotia.gifts.v1.baklava" to R.string.com_lanrotia_gifts_v1_baklava,
    "com.lanrotia.gifts.v1.hookah" to R.string.com_lanrotia_gifts_v1_hookah,
    "com.lanrotia.gifts.v1.dollarcoin" to R.string.com_lanrotia_gifts_v1_dollarcoin,
    "com.lanrotia.gifts.v1.necklace" to R.string.com_lanrotia_gifts_v1_necklace,
    "com.lanrotia.gifts.v1.champagne" to R.string.com_lanrotia_gifts_v1_champagne,
    "com.lanrotia.gifts.v1.bag" to R.string.com_lanrotia_gifts_v1_bag,
    "com.lanrotia.gifts.v1.car" to R.string.com_lanrotia_gifts_v1_car,
    "com.lanrotia.gifts.v1.christmashat" to R.string.com_lanrotia_gifts_v1_christmashat,
    "com.lanrotia.gifts.v1.candycane" to R.string.com_lanrotia_gifts_v1_candycane,
    "com.lanrotia.gifts.v1.christmassweater" to R.string.com_lanrotia_gifts_v1_christmassweater,
    "com.lanrotia.gifts.v1.newyear" to R.string.com_lanrotia_gifts_v1_newyear,
    "com.lanrotia.gifts.v1.happynewyear" to R.string.com_lanrotia_gifts_v1_happynewyear,
    "com.lanrotia.gifts.v1.christmastree" to R.string.com_lanrotia_gifts_v1_christmastree,
    "com.lanrotia.gifts.v1.noelcouple" to R.string.com_lanrotia_gifts_v1_noelcouple,
    "com.lanrotia.gifts.v1.snowman" to R.string.com_lanrotia_gifts_v1_snowman,
    "com.lanrotia.gifts.v1.vdvalentinesday" to R.string.com_lanrotia_gifts_v1_vdvalentinesday,
    "com.lanrotia.gifts.v1.vddateoflove" to R.string.com_lanrotia_gifts_v1_vddateoflove,
    "com.lanrotia.gifts.v1.vdlovebirds" to R.string.com_lanrotia_gifts_v1_vdlovebirds,
    "com.lanrotia.gifts.v1.vdlollipop" to R.string.com_lanrotia_gifts_v1_vdlollipop,
    "com.lanrotia.gifts.v1.vdloveletter" to R.string.com_lanrotia_gifts_v1_vdloveletter,
    "com.lanrotia.gifts.v1.vdmilkshake" to R.string.com_lanrotia_gifts_v1_vdmilkshake,
    "com.lanrotia.gifts.v1.vdcupidsarrow" to R.string.com_lanrotia_gifts_v1_vdcupidsarrow,
    "com.lanrotia.gifts.v1.vdlovepotion" to R.string.com_lanrotia_gifts_v1_vdlovepotion,
    "com.lanrotia.gifts.v1.vdkiss" to R.string.com_lanrotia_gifts_v1_vdkiss,
    "com.lanrotia.gifts.v1.turkishdelight" to R.string.com_lanrotia_gifts_v1_turkishdelight,
    "com.lanrotia.gifts.v1.easter" to R.string.com_lanrotia_gifts_v1_easter,
    "com.lanrotia.gifts.v1.candies" to R.string.com_lanrotia_gifts_v1_candies,
    "com.lanrotia.gifts.v1.bunny" to R.string.com_lanrotia_gifts_v1_bunny,
    "com.lanrotia.gifts.v1.carrot" to R.string.com_lanrotia_gifts_v1_carrot,
    "com.lanrotia.gifts.v2.star" to R.string.com_lanrotia_gifts_v2_star,
    "com.lanrotia.gifts.v2.brokenheart" to R.string.com_lanrotia_gifts_v2_brokenheart,
    "com.lanrotia.gifts.v2.heart" to R.string.com_lanrotia_gifts_v2_heart,
    "com.lanrotia.gifts.v2.teddybear" to R.string.com_lanrotia_gifts_v2_teddybear,
    "com.lanrotia.gifts.v2.rabbit" to R.string.com_lanrotia_gifts_v2_rabbit,
    "com.lanrotia.gifts.v2.birthdaycake" to R.string.com_lanrotia_gifts_v2_birthdaycake,
    "com.lanrotia.gifts.v2.champagne" to R.string.com_lanrotia_gifts_v2_champagne,
    "com.lanrotia.gifts.v2.flowers2" to R.string.com_lanrotia_gifts_v2_flowers2,
    "com.lanrotia.gifts.v2.dove" to R.string.com_lanrotia_gifts_v2_dove,
    "com.lanrotia.gifts.v2.rabbit_clouds" to R.string.com_lanrotia_gifts_v2_rabbit_clouds,
    "com.lanrotia.gifts.v2.butterfly" to R.string.com_lanrotia_gifts_v2_butterfly,
    "com.lanrotia.gifts.v2.hot" to R.string.com_lanrotia_gifts_v2_hot,
    "com.lanrotia.gifts.v2.kupid" to R.string.com_lanrotia_gifts_v2_kupid,
    "com.lanrotia.gifts.v2.champagne2" to R.string.com_lanrotia_gifts_v2_champagne2,
    "com.lanrotia.gifts.v2.princess" to R.string.com_lanrotia_gifts_v2_princess,
    "com.lanrotia.gifts.v2.moto" to R.string.com_lanrotia_gifts_v2_moto,
    "com.lanrotia.gifts.v2.racingcar" to R.string.com_lanrotia_gifts_v2_racingcar
)

/**
 * Any Context works, such as an Activity or the Application, because getString reads that
 * Context's current configuration. The same type asked for on two Contexts set to different
 * locales can therefore give two different texts. giftType must be the full dotted key, such as
 * "com.lanrotia.gifts.v2.kupid"; passing only the suffix "kupid" finds nothing.
 */
fun Context.getGiftStringByType(giftType: String): String {
    // Every value in the map is a resource id, never null, so a null here can only mean the key is
    // absent. For example, "heart" alone gives null because every key carries the full
    // "com.lanrotia.gifts.vN." prefix.
    val stringResId = giftTypeToStringResMap[giftType]
    // The fallback is a literal rather than a string resource, so it stays in English whatever the
    // device language. Callers can tell it apart from a real gift name only by comparing against
    // this exact literal.
    return if (stringResId != null) getString(stringResId) else "Unknown gift type"
}
