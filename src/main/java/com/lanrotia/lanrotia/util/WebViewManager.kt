/*
 * Loads a page into the given WebView after wiping its cache, history and all web storage, and
 * gives the page a JavaScript bridge named "AndroidApp" for reporting events back. The page calls
 * sendData with a JSON string. An "end-match" key becomes an EndMatchRequestEvent set on the
 * shared view model's endMatchRequest, and any other key is only logged. loadUrl clears the view,
 * turns on JavaScript and registers the bridge before it loads the URL.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import android.webkit.WebView
import com.lanrotia.lanrotia.data.response.v2.EndMatchRequestEvent
import com.lanrotia.lanrotia.ui.base.SharedViewModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class WebViewManager(private val webView: WebView, private val sharedViewModel: SharedViewModel) {

    fun loadUrl(url: String, context: Context) {
        clearWebView() // Clear cache before loading
        // The bridge is added before loadUrl so it is already there for the page being loaded;
        // each call attaches a new WebAppInterface under the same name.
        webView.addJavascriptInterface(WebAppInterface(context), "AndroidApp")
        webView.loadUrl(url)
    }

    private fun clearWebView() {
        webView.clearCache(true)
        webView.clearHistory()
        WebStorage.getInstance().deleteAllData()

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // With LOAD_NO_CACHE the page is always fetched from the network instead of the cache
            // that was just cleared.
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        }
    }

    // Inner class for JavaScript communication
    inner class WebAppInterface(private val context: Context) {
        private val gson = Gson()

        @JavascriptInterface
        fun sendData(jsonData: String) {
            try {
                // Parse the JSON string
                val jsonObject = JSONObject(jsonData)
                // getString throws JSONException when "key" is absent, so a message without it is
                // logged below and dropped.
                val key = jsonObject.getString("key")

                // Handle the data based on the key
                when (key) {
                    "end-match" -> {
                        // For example {"key":"end-match","winner":true,"score":"3-1"} gives
                        // EndMatchRequestEvent(winner = true, score = "3-1"); a numeric score such
                        // as 3 is coerced to "3".
                        val winner = jsonObject.getBoolean("winner")
                        val score = jsonObject.getString("score")
                        Log.d("WebViewManager", "End Match: Winner=$winner, Score=$score")
                        sharedViewModel.endMatchRequest.value = EndMatchRequestEvent (
                            winner = winner,
                            score =  score
                        )
                    }
                    else -> {
                        Log.w("WebViewManager", "Unknown key: $key")
                    }
                }
            } catch (e: JSONException) {
                Log.e("WebViewManager", "JSON Error", e)
            } catch (e: JsonSyntaxException) {
                Log.e("WebViewManager", "Gson Error", e)
            }
        }
    }
}
