/*
 * Backs the market screen by issuing Retrofit calls through the repository and publishing the
 * results on LiveData fields that the UI observes. Most calls set loadingStateUtil's flag before
 * the request and clear it in the callbacks. getPackages fills the process-wide
 * MainActivity.packages list once, skips duplicate ids and adds the market offer product, then
 * posts billingStart. buyProduct and getCharged report through errorResponse, buyProductPackages,
 * updateUser and chargedResponse. On network failure, repo.checkTokenExpire receives a callback
 * and decides what runs next. Two methods log Firebase Analytics events built from Play Billing
 * ProductDetails.
 */
package com.lanrotia.lanrotia.ui.market

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.requests.BuyProductRequest
import com.lanrotia.lanrotia.data.response.Packages
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.ProductsResponse
import com.lanrotia.lanrotia.data.response.charged.ChargedResponse
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.LoadingStateUtil
import com.lanrotia.lanrotia.util.UserManager
import com.google.firebase.analytics.FirebaseAnalytics

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The held context is used by buyProduct's failure path and by atcEvent's content resolver lookup,
 * while the other string lookups go through repo.context.
 */
class MarketViewModel(
    private val repo: AllRepository,
    internal val loadingStateUtil: LoadingStateUtil,
    internal val userManager: UserManager,
    private val context: Context,
) : ViewModel() {

    /**
     * Every LiveData here is written with postValue, which delivers on the main thread; if two
     * posts happen before delivery, observers see only the second.
     */
    private val chargedResponse = MutableLiveData<ChargedResponse>()
    /**
     * A purchase with code 200 also posts its success text here, so this field carries success
     * messages as well as errors.
     */
    internal val errorResponse = MutableLiveData<String>()
    internal val productsResponse = MutableLiveData<ProductsResponse>()
    internal val finishedSecureDeposit = MutableLiveData<Boolean>()
    internal val updateUser = MutableLiveData<Boolean>()

    /**
     * The body is posted only for a successful response with a non-null body; any other response
     * just clears the loading flag and leaves productsResponse as it was.
     */
    fun getProducts() {
        loadingStateUtil.loadingState.postValue(true)

        repo.getRestInterface().getProducts()?.enqueue(object : Callback<ProductsResponse> {
            override fun onResponse(
                call: Call<ProductsResponse>,
                response: Response<ProductsResponse>?
            ) {
                loadingStateUtil.loadingState.postValue(false)
                if (response != null && response.isSuccessful) {
                    response.body()?.let { body ->
                        productsResponse.postValue(body)
                    }
                }
            }

            override fun onFailure(call: Call<ProductsResponse>, t: Throwable?) {
                // The loading flag is cleared first; the empty callback means nothing further
                // runs here after a failure, whatever checkTokenExpire decides.
                loadingStateUtil.loadingState.postValue(false)
                repo.checkTokenExpire(t?.message.toString(), {})
            }
        })

    }

    /**
     * Returns at once while the shared list has entries, so the request runs only when
     * MainActivity.packages is empty, and a later call with another lang does not refresh it.
     */
    fun getPackages(lang:String) {
        if (MainActivity.packages.size > 0)
            return

        repo.getRestInterface().getpackages(lang)?.enqueue(object : Callback<PackagesResponse> {
            override fun onResponse(
                call: Call<PackagesResponse>,
                response: Response<PackagesResponse>?
            ) {
                if (response != null && response.isSuccessful) {
                    response.body()?.let { body ->
                        var entry_available: Boolean
                        // A server entry is added unless its productId is one of the three
                        // excluded ids or its id is already in the list, so an id repeated in the
                        // response adds only one Package.
                        body.body?.forEach {
                            entry_available = false
                            if (it.productId != "com.lanrotia.app.google.subw1" && it.productId != "com.lanrotia.app.google.subw2" && it.productId != "com.lanrotia.app.google.subm1") {
                                MainActivity.packages.forEach { inside ->
                                    if (it.productId == inside.id) {
                                        entry_available = true
                                    }
                                }
                                if (!entry_available) {
                                    // Only the id, the credits as text and the amount come from
                                    // the server; the two middle arguments are empty strings here.
                                    MainActivity.packages.add(
                                        Package(
                                            it.productId,
                                            it.credits.toString(),
                                            "",
                                            "",
                                            it.amount
                                        )
                                    )
                                }
                            }

                        }
                        // Make sure the market offer product is in the list
                        var found = false
                        // After the server entries, the market offer product is appended with its
                        // id and diamond value from App and null for the other three arguments,
                        // unless an entry with that id is already present.
                        MainActivity.packages.forEach {
                            if(App.marketOfferProduct == it.id){
                                found= true
                            }
                        }
                        if(!found)MainActivity.packages.add(Package(App.marketOfferProduct,App.marketOfferProductDiamond,null,null,null))
                        // billingStart is posted only after the list is complete, and only for a
                        // successful response with a body.
                        billingStart.postValue(true)
                        Log.i("asdasdasdasdasd", MainActivity.packages.size.toString())
                    }
                }
            }

            // Nothing is posted on failure, so billingStart is not signalled; the list stays as it
            // was, and an empty list lets a later call try again.
            override fun onFailure(call: Call<PackagesResponse>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(), {})
            }
        })
    }

    /**
     * Declared after getPackages but still initialized during construction, before any method can
     * run.
     */
    private val billingStart = MutableLiveData<Boolean>()

    private val buyProductPackages = MutableLiveData<String>()

    /**
     * Whatever the response code, each handled response clears the loading flag and posts
     * updateUser true.
     */
    fun buyProduct(buyProductRequest: BuyProductRequest) {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface().buyProducts(buyProductRequest)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
                response?.let {
                    // The code is compared exactly, so any other 2xx code takes the final branch
                    // and shows the generic validation text.
                    if (response.code() == 200) {
                        val success = repo.context.getString(R.string.text_buy_product_success)
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(success)
                        buyProductPackages.postValue(success)
                        updateUser.postValue(true)
                    } else if (response.code() == 400) {
                        try {
                            // Expects an error body shaped like
                            // {"header":{"error":{"message":...}}}; a missing body, invalid JSON
                            // or a missing key throws, and the catch posts the generic validation
                            // text instead.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                                .getJSONObject("header")
                            val errorObject: JSONObject =
                                jsonObject.getJSONObject("error")
                            val errorMessage: String =
                                errorObject.getString("message")
                            loadingStateUtil.loadingState.postValue(false)
                            errorResponse.postValue(errorMessage)
                            updateUser.postValue(true)
                        } catch (e: Exception) {
                            loadingStateUtil.loadingState.postValue(false)
                            errorResponse.postValue(repo.context.getString(R.string.text_error_buy_validation))
                            updateUser.postValue(true)
                        }
                    } else {
                        loadingStateUtil.loadingState.postValue(false)
                        errorResponse.postValue(repo.context.getString(R.string.text_error_buy_validation))
                        updateUser.postValue(true)
                    }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable?) {
                // Whether and when the lambda runs is up to checkTokenExpire; when it runs, it
                // clears the flag, posts the network error text and posts updateUser true.
                repo.checkTokenExpire(t?.message.toString(),{
                    loadingStateUtil.loadingState.postValue(false)
                    errorResponse.postValue(context.getString(R.string.text_error_network))
                    updateUser.postValue(true)
                })

            }
        })
    }

    fun getCharged() {
        loadingStateUtil.loadingState.postValue(true)
        repo.getRestInterface().getCharged()?.enqueue(object : Callback<ChargedResponse> {
            override fun onResponse(
                call: Call<ChargedResponse>,
                response: Response<ChargedResponse>?
            ) {
                response?.let {
                    if (it.isSuccessful) {
                        response.body()?.let { body ->
                            loadingStateUtil.loadingState.postValue(false)
                            chargedResponse.postValue(body)
                        } ?: loadingStateUtil.loadingState.postValue(false)

                    } else {
                        loadingStateUtil.loadingState.postValue(false)
                    }
                }
            }

            override fun onFailure(call: Call<ChargedResponse>, t: Throwable?) {
                // Clearing the loading flag after a failure depends on checkTokenExpire invoking
                // this lambda.
                repo.checkTokenExpire(t?.message.toString(),{
                    loadingStateUtil.loadingState.postValue(false)
                })
            }

        })
    }

    /**
     * These getters return the mutable LiveData objects themselves, so callers can post to them as
     * well as observe them.
     */
    fun getBillingStart(): MutableLiveData<Boolean> {
        return billingStart
    }

    fun getFinishedSecureDeposit(): MutableLiveData<Boolean> {
        return finishedSecureDeposit
    }

    /**
     * Builds the event from the one-time purchase offer; for a product without one, the currency
     * is null and the value falls back to 0.0.
     */
    fun sendPurchaseEvent(it: ProductDetails) {
        val params = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to it.oneTimePurchaseOfferDetails?.priceCurrencyCode,
            FirebaseAnalytics.Param.QUANTITY to 1,
        )

        try {
            val totalPrice = it.oneTimePurchaseOfferDetails?.formattedPrice?.toDouble() ?: 0.0
            params.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice)
        } catch (e: Exception) {
        }
        // No event is logged while MainActivity.firebaseAnalytics is null.
        MainActivity.firebaseAnalytics?.logEvent("add_to_cart", params)
    }



    fun atcEvent(it: ProductDetails) {


        // device_id is read from the content resolver on every call; user_id falls back to an
        // empty string when there is no current user or the user info has no id.
        val params = bundleOf(
            "device_id" to Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            "device_version" to Build.VERSION.RELEASE,
            "app_version" to "4.5.408",
            "user_id" to (userManager.getCurrentUser()?.info?.id ?: "")
        )
        // Takes the first run of digits in the product name, e.g. "1200 Diamonds" gives "1200"; a
        // name without digits gives an empty string.
        params.putString("diamond_amount", extractNumber(it.name))
        // Divides the price in micros by one million, e.g. 4990000 becomes 4.99; a product without
        // a one-time offer gives 0.0.
        params.putDouble(
            "diamond_value",
            (it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L) / 1000000.0
        )
        // When the currency code is null, toString stores the text "null" instead of leaving the
        // key out.
        params.putString("currency", it.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString())
        MainActivity.firebaseAnalytics?.logEvent("atc_merchant_diamond", params)
    }

    /**
     * find returns the leftmost match, so "x2 pack 500" yields "2", not "500".
     */
    fun extractNumber(input: String): String = Regex("\\d+").find(input)?.value ?: ""


    /**
     * Sends a fresh request on every call, without reading or changing MainActivity.packages, and
     * passes the server list to returner unchanged. A null list becomes an empty one.
     */
    fun getPackagesForHistory( lang: String, returner: (ArrayList<Packages>) -> Unit) {
        repo.getRestInterface().getpackages(lang)?.enqueue(object : Callback<PackagesResponse> {
            override fun onResponse(
                call: Call<PackagesResponse>,
                response: Response<PackagesResponse>?
            ) {
                // An unsuccessful response or a null body never calls returner, so the caller gets
                // no result for that call.
                if (response != null && response.isSuccessful) {
                    response.body()?.let { body ->

                        returner(
                            body.body?: arrayListOf()
                        )

                    }
                }
            }

            // This path never calls returner either, and no loading flag is touched because none
            // was set.
            override fun onFailure(call: Call<PackagesResponse>, t: Throwable?) {
                repo.checkTokenExpire(t?.message.toString(), {})
            }
        })
    }

    fun getBuyProductPackages(): MutableLiveData<String> {
        return buyProductPackages
    }

    fun getChargedResponse(): MutableLiveData<ChargedResponse> {
        return chargedResponse
    }

    /**
     * Exposes the same context that buyProduct's failure path and atcEvent use.
     */
    fun getContext(): Context {
        return context
    }

    fun getErrorResponse(): MutableLiveData<String> {
        return errorResponse
    }

    fun getLoadingStateUtil(): LoadingStateUtil {
        return loadingStateUtil
    }

    fun getProductsResponse(): MutableLiveData<ProductsResponse> {
        return productsResponse
    }

    fun getRepo(): AllRepository {
        return repo
    }

    fun getUpdateUser(): MutableLiveData<Boolean> {
        return updateUser
    }

    fun getUserManager(): UserManager {
        return userManager
    }


}
