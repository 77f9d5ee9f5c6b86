/*
 * Shows a web page in an embedded WebView under a title bar with a back button. The page address
 * and title come from companion-object values, which must be set before the view is created
 * because onCreateView reads them only once. load() sets up the WebView, keeps link navigation
 * inside it and starts loading. listeners() sends taps on the back icon to the hosting activity,
 * and onResume and onPause report entry and exit to MainActivity.
 */
package com.lanrotia.lanrotia.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentWebviewBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity

class WebviewFragment : BaseFragment() {

    /**
     * Nullable binding, read only through safe calls, so any access while it is null does nothing.
     */
    private var binding: FragmentWebviewBinding? = null

    /**
     * These values are shared by every instance of this fragment, and changing them after
     * onCreateView has run does not reload the page or the title.
     */
    companion object{
        var url = ""
        var title = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        load()
        listeners()
        return binding?.root
    }

    private fun listeners() {
        binding?.ivBack?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun load() {
        binding?.tvTitleCenter?.text = title
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView that the host handles the navigation. Loading the
            // URL into the same view keeps links inside this fragment, and a null URL is consumed
            // without loading anything.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }
        binding?.webview?.loadUrl(url)
        binding?.webview?.settings?.domStorageEnabled = true
        binding?.webview?.settings?.databaseEnabled = true
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.webChromeClient = WebChromeClient()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the "-Out" status posted in onPause, so each visible period is bracketed by
        // an In and an Out status.
        MainActivity.setScreenStatus("WebviewFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("WebviewFragment-Out")
    }
}
