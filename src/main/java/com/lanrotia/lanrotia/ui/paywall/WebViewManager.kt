/*
 * Drives one WebView and its ProgressBar. setupWebView must run first: it stores both, applies the
 * settings and attaches the page callbacks. The load methods then register the JavaScript bridge
 * and open a URL, and loadWebViewWithProducts first flattens the product list into numbered query
 * parameters plus the locale language. The callbacks toggle the progress bar. The remaining
 * methods go back in history, wipe stored web data or destroy the view.
 */
package com.lanrotia.lanrotia.ui.paywall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.compose.ui.text.intl.Locale

import com.lanrotia.lanrotia.util.show

import java.net.URLEncoder

class WebViewManager(private val context: Context) {

    /**
     * Held from setupWebView until destroy clears it. The callbacks read this field rather than
     * their view argument.
     */
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null

    fun setupWebView(webView: WebView, progressBar: ProgressBar) {
        this.webView = webView
        this.progressBar = progressBar
        configureWebView()
        setupWebViewClient()
    }

    private fun configureWebView() {
        if (webView == null) return

        webView?.apply {
            setBackgroundColor(Color.BLACK)

            settings.apply {
                // Scripts must run for the page to reach the object added through
                // addJavaScriptInterface.
                javaScriptEnabled = true
                domStorageEnabled = true
                // Together with useWideViewPort, the page is laid out at its viewport width and
                // zoomed out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                // Lets page media start playing without a tap.
                mediaPlaybackRequiresUserGesture = false
                // Inside this block the call resolves to the WebView itself, because WebSettings
                // has no setLayerType.
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // Enable zoom (scaling)
                setSupportZoom(true)
                // Allow passive mixed content (HTTP images and media on HTTPS pages), block HTTP scripts
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // Every load ignores cached copies and goes to the network.
            settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

        }

    }

    private fun setupWebViewClient() {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The bar appears at each navigation start, and the project's show extension is
                // called on the stored view.
                progressBar?.visibility = View.VISIBLE
                webView?.show()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bar is hidden here and again at 100% progress, so whichever event comes
                // first hides it.
                progressBar?.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Load errors are only logged; no UI state changes in this callback.
                Log.e("TAG", "onReceivedError:" + error?.errorCode + " ")
                Log.e("TAG", "onReceivedError:" + error?.description + " ")
            }

        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }

    fun loadWebViewWithProducts(
        baseUrl: String,
        productInfoList: List<ProductInfo>,
        interfaceObject: Any
    ) {
        val fullUrl = appendProductsToUrl(baseUrl, productInfoList)

        // Enable JavaScript interface
        addJavaScriptInterface(interfaceObject)

        // The bridge is added before loadUrl because WebView exposes newly added objects only to
        // pages loaded afterwards.
        webView?.loadUrl(fullUrl)
    }

    /*Start Question From Web*/
    fun loadWebViewWithQuestion(
        baseUrl: String,
        interfaceObject: Any
    ) {
        // The URL is loaded unchanged, without product or locale parameters.
        val fullUrl = baseUrl

        // Enable JavaScript interface
        addJavaScriptInterface(interfaceObject)
        webView?.loadUrl(fullUrl)
    }

    /**
     * For "page?a=1" with two products, the result is
     * "page?a=1&product1_type=…&product1_currency=…&product2_type=…&product2_currency=…&locale=en".
     * With an empty list it becomes "page?a=1&&locale=en".
     */
    private fun appendProductsToUrl(url: String, productInfoList: List<ProductInfo>): String {
        val urlBuilder = StringBuilder(url)
        val separator = if (url.contains("?")) "&" else "?"
        urlBuilder.append(separator)

        productInfoList.forEachIndexed { index, product ->
            val price = URLEncoder.encode(product.price, "UTF-8")
            val id = URLEncoder.encode(product.id, "UTF-8")
            val currencyCode = URLEncoder.encode(product.currencyCode, "UTF-8")
            val type = URLEncoder.encode(product.type.toString(), "UTF-8")
            val description = URLEncoder.encode(product.description, "UTF-8")
            val title = URLEncoder.encode(product.title, "UTF-8")

            // Parameter numbers start at 1: index 0 writes product1_ keys.
            urlBuilder.append("product${index + 1}_type=${type}")
            // Every value goes in through URLEncoder.
            urlBuilder.append("&product${index + 1}_description=${description}")
            urlBuilder.append("&product${index + 1}_title=${title}")
            urlBuilder.append("&product${index + 1}_id=${id}")
            urlBuilder.append("&product${index + 1}_price=${price}")
            urlBuilder.append("&product${index + 1}_currency=${currencyCode}")

            // The joining & is added only between products; the locale parameter supplies its own.
            if (index < productInfoList.size - 1) {
                urlBuilder.append("&")
            }
        }
        // Takes the language code of the current Compose locale, such as "en", and appends it
        // without encoding.
        val lang = Locale.current.language
        urlBuilder.append("&locale=${lang}")
        return urlBuilder.toString()
    }


    /**
     * This is false both when no view is stored and when the view has no back history.
     */
    private fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack() {
        if (canGoBack()) {
            webView?.goBack()
        }
    }

    fun clearWebViewCaches() {
        // clearCache(true) also deletes disk files. Cookies and Web Storage are app-wide
        // singletons, so they are wiped even when no view is stored.
        webView?.clearCache(true)
        webView?.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()

        webView?.apply {
            clearCache(true)
            clearHistory()
            // Drops saved form autocomplete data for this view.
            clearFormData()
        }

        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }

        WebStorage.getInstance().deleteAllData()
    }

    fun destroy() {
        webView?.destroy()
        // A destroyed WebView must not be reused. Nulling the field makes later calls here skip it
        // until setupWebView runs again.
        webView = null
    }

    fun addJavaScriptInterface(interfaceObject: Any) {
        // Page scripts reach the object as window.AndroidApp, and only its methods annotated with
        // @JavascriptInterface are visible to them.
        webView?.addJavascriptInterface(interfaceObject, "AndroidApp")
    }
}
