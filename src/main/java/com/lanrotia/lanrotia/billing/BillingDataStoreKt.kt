/*
 * Decodes a JSON array string into a List of the reified element type with a new Gson.
 */
@file:JvmName("BillingDataStoreKt")

package com.lanrotia.lanrotia.billing

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

inline fun <reified T> parseArray(json: String): List<T> {
    val gson = GsonBuilder().create()
    val type = object : TypeToken<List<T>>() {}.type
    return gson.fromJson(json, type)
}
