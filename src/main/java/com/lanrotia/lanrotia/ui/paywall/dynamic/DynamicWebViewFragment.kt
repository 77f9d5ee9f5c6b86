/*
 * Shows a web page inside the fragment and lets the page's script drive the screen. When the view
 * is created, a WebViewManager is set up on the layout's web view and progress bar, and the web
 * view is hidden while the bar is shown. The fragment collects events from the paywall view model,
 * which is shared with the activity, while the view is started. For each event it builds a URL
 * from the event's url and data, the current locale language, the user's token and a key. That URL
 * is loaded together with a DynamicWebView object, which the page calls back through sendData.
 */
package com.lanrotia.lanrotia.ui.paywall.dynamic

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.compose.ui.text.intl.Locale
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanrotia.lanrotia.databinding.FragmentDynamicWebViewBinding
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.paywall.PaywallViewViewModel
import com.lanrotia.lanrotia.ui.paywall.WebViewManager
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DynamicWebViewFragment : Fragment() {
    private val viewModel: PaywallViewViewModel by activityViewModels()
    /**
     * Koin provides this view model, scoped to this fragment; here it is read only for the user
     * token when the URL is built.
     */
    val stVm: SettingsViewModel by viewModel()

    private lateinit var binding: FragmentDynamicWebViewBinding
    private lateinit var webViewManager: WebViewManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDynamicWebViewBinding.inflate(layoutInflater)
        // The manager must exist before initObservers runs, because processModalEvent calls it as
        // soon as the first event arrives.
        webViewManager = WebViewManager(requireContext()).apply {
            setupWebView(binding.webView, binding.progressBar)
            clearWebViewCaches()
        }
        binding.webView.notShow()
        binding.progressBar.show()

        initObservers()

        return binding.root
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // events are handled only while the view is started; null events are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.webViewEvent.collect { event ->
                    event?.let {
                        processModalEvent(it)
                    }
                }
            }
        }
    }

    private fun processModalEvent(it: ModalEventQuestion) {
        viewLifecycleOwner.lifecycleScope.launch {
            val locale = Locale.current.language
            val apiKey = "YOUR_API_KEY"

            // The event url must already carry a query string, because every parameter here,
            // including the first, is appended with & rather than ?.
            val urlWithParams =
                "${it.url}&locale=${locale}&data=${it.data}&token=${stVm.userManager.getUserToken()}&api-key=${apiKey}"

            webViewManager.loadWebViewWithQuestion(
                urlWithParams.trim(), DynamicWebView()
            )
        }
    }

    /**
     * The manager receives this object as the page's script bridge; its annotated methods are
     * invoked on a WebView background thread, not the main thread.
     */
    inner class DynamicWebView {
        private val gson = Gson()

        @JavascriptInterface
        fun sendData(jsonData: String) {
            try {
                val jsonObject = JSONObject(jsonData)
                Log.e(ContentValues.TAG, "sendData: $jsonObject")
                // getString throws when "key" is absent, and so does the JSONObject constructor on
                // malformed text; the catch below logs either case and the message is dropped.
                val key = jsonObject.getString("key")

                when (key) {
                    "close-paywall" -> {
                        // The back press is posted to the UI thread because sendData arrives on
                        // the bridge thread.
                        requireActivity().runOnUiThread {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }

                    "open-link" -> {
                        handleGoLink(jsonObject)
                    }

                    "go-chat" -> {
                        handleGoChat(jsonObject)
                    }

                    "go-user-profile" -> {
                        handleGoUserProfile(jsonObject)
                    }

                    "call-user" -> {
                        handleCallUser(jsonObject)
                    }

                    "navigate" -> {
                        handleNavigate(jsonObject)
                    }

                    "go-market" -> {
                        handleGoMarket()
                    }

                    else -> {
                        Log.e(ContentValues.TAG, "Unknown key: $key")
                    }
                }
            } catch (e: Exception) {
                Log.e(ContentValues.TAG, "Error processing WebView data", e)
            }
        }

        private fun getParam(params: JSONObject?, key: String): String {
            // optString gives an empty string for a missing key, so handlers never see null; the
            // ?: branch is reached only when params itself is null.
            return params?.optString(key) ?: ""
        }

        private fun handleRestore(params: JSONObject) {
            val id = getParam(params, "id")
            val type = getParam(params, "type")
            Log.d(ContentValues.TAG, "Restoring product ID: $id, type: $type")
        }

        private fun handleGoMarket() {
            Log.d(ContentValues.TAG, "Navigating to market")
        }

        private fun handleNavigate(params: JSONObject) {
            val id = getParam(params, "id")
            val type = getParam(params, "callType")
            Log.d(ContentValues.TAG, "Navigating to ID: $id with callType: $type")
        }

        private fun handleCallUser(params: JSONObject) {
            val page = getParam(params, "page")
            Log.d(ContentValues.TAG, "Calling user on page: $page")
        }

        private fun handleGoUserProfile(params: JSONObject) {
            val id = getParam(params, "id")
            Log.d(ContentValues.TAG, "Navigating to user profile with ID: $id")
        }

        private fun handleGoChat(params: JSONObject) {
            val id = getParam(params, "id")
            Log.d(ContentValues.TAG, "Navigating to chat with ID: $id")
        }

        private fun handleGoLink(params: JSONObject) {
            val id = getParam(params, "id")
            Log.d(ContentValues.TAG, "Navigating to chat with ID: $id")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports to MainActivity that this screen was entered; onPause reports it left, so the
        // pair brackets the time the fragment is resumed.
        MainActivity.setScreenStatus("DynamicWebViewFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("DynamicWebViewFragment-Out")
    }
}
