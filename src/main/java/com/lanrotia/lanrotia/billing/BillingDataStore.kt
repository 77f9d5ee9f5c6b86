/*
 * Stores a list of billing ProductDetails as one Gson JSON string under a single key in a
 * Preferences DataStore named "product". Each save replaces the whole string. Reads decode it
 * inside a Flow that emits an empty list while the key is absent. Clearing removes the key.
 */
package com.lanrotia.lanrotia.billing

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.android.billingclient.api.ProductDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BillingDataStore(context:Context):BillingApi {
    companion object{
        private val PRODUCT_INFO_KEY = stringPreferencesKey("product_info_key")
    }

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "product")

    private val dataStore = context.dataStore
    private val gson = Gson()

    override suspend fun saveProductInfo(product: List<ProductDetails>) {
        dataStore.edit { preferences ->
            preferences[PRODUCT_INFO_KEY] = gson.toJson(product)
        }
    }

    override fun getProductInfo(): Flow<List<ProductDetails>> {
        // This re-emits on each DataStore change, so collectors see later saves and clears.
        return dataStore.data.map { preferences ->
            preferences[PRODUCT_INFO_KEY]?.let {
                // The anonymous TypeToken keeps the List element type that erasure would otherwise
                // hide from Gson.
                val listType = object : TypeToken<List<ProductDetails>>() {}.type
                gson.fromJson<List<ProductDetails>>(it, listType)
            } ?: emptyList()
        }
    }

    override suspend fun clearInfo() {
        dataStore.edit { preferences ->
            preferences.remove(PRODUCT_INFO_KEY)
        }
    }
}
