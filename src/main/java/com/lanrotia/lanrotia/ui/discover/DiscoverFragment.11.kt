package com.lanrotia.lanrotia.ui.discover

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import com.lanrotia.lanrotia.ui.livestream.allstream.StreamInfo
import com.lanrotia.lanrotia.ui.main.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

class DiscoverFragment : BaseFragment() {

    private var binding: FragmentDiscoverBinding? = null

    lateinit var videoLauncherIntent: ActivityResultLauncher<Intent>

    val searchUserRequest: SearchUsersRequest = SearchUsersRequest()

    private var isAnimationRunning = false

    /**
     * These values live on the companion, so they outlast any single fragment instance and are
     * shared by all of them.
     */
    companion object {
        var showedPendingUserDialog = false
        var scroll = false
        var firstSocketConnection = false


        var selected = false

        var selectedNearby = false
        var blackFriday = false

        var selectedTabId = 0;

        lateinit var regionSize: String
        lateinit var regionName: String
        var isBottomOpened: Boolean? = null

        var dataList: ArrayList<String>? = null;

        var isLandingShowed :Boolean ? = null




        var fragment: BaseFragment? = null

        var priceCurrencyCode: String ?= null
        var priceAmount: Double ?= null

        var campaignId: Int ?= null

        var quantity: String ?= null

        var callSource: String ?= null

        var selectedFilter: FilterRequest? = null

        var purchaseSource: String ?= null

        var filterRequest: FilterRequest? = null

        lateinit var streamInfo: StreamInfo
    }


    fun uriToFile(context: Context, uri: Uri): File {
        val contentResolver: ContentResolver = context.contentResolver
        // The name is a random number from 0 to 88888, so two calls can pick the same name and the
        // later copy lands on the earlier file.
        val fileName: String = (0..88888).random()
            .toString()

        // File oluşturmak için önbellek dizinini kullanın
        val file = File(context.cacheDir, fileName)

        if (Build.VERSION.SDK_INT >= 29) {
            // API 29 ve üzeri
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)

            // When openInputStream returns null nothing is copied and an empty file is returned,
            // since the output stream has already created it.
            inputStream?.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
        } else {
            // API 29 altı
            val path = uri.path
            if (path != null) {
                val sourceFile = File(path)
                // copyTo throws if the target already exists, which a repeated random name makes
                // possible; the caller receives the file regardless of whether anything was
                // copied.
                sourceFile.copyTo(file)
            }
        }
        return file
    }


    /**
     * Streamers with free calls get a 100dp bottom margin; every other case, including a missing
     * profile, gets 65dp.
     */
    private fun positionOfSpecialButtons() {
        val profile = getUserManager().currentUser?.info?.profile
        if (getUserManager().currentUser?.info?.freeCallUser == true) {
            if (profile != null) {
                if ((profile.stream == true) || (profile.premiumStream == true)) {
                    specialButtonPosition(100)
                } else {
                    specialButtonPosition(65)
                }
            } else {
                specialButtonPosition(65)
            }
        } else {
            specialButtonPosition(65)
        }
    }

    private fun specialButtonPosition(i: Int) {
        // The cast throws if the binding or the view is null, or if the parent is not a
        // CoordinatorLayout.
        val params =
            binding?.llSpecialButtons?.layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin =
            (i * resources.displayMetrics.density).toInt()
        binding?.llSpecialButtons?.layoutParams = params
    }


    private fun getAllProductFromPlay() {
        try {
            getBillingVm().getProductFromApi(Locale.getDefault().language)

            // A fresh observer is attached on each call; it removes itself after the first
            // success, so later success states do not request product info again.
            getBillingVm().restProduct.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is BaseListUiState.Loading,
                    is BaseListUiState.Empty -> {
                        // Loading state
                    }
                    is BaseListUiState.Error -> {
                        // The error body is read as UTF-8 and handed to the shared error handler.
                        handleObserveError(state.message?.response()?.errorBody()?.source()?.readUtf8())
                    }
                    is BaseListUiState.Success -> {
                        val response = state.data as PackagesResponse?
                        val productList = response?.body?.map { it.productId.toString() }.orEmpty()

                        // An empty product list skips the billing query entirely.
                        if (productList.isNotEmpty()) {
                            getBillingVm().getAllProductInfo(productList)
                        }

                        getBillingVm().restProduct.removeObservers(viewLifecycleOwner)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }


    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("DiscoverFragment-Out");
        // Records that the heartbeat was paused here so that it can be resumed later.
        if (heartbeatAnimator != null && heartbeatAnimator!!.isRunning) {
            Log.d("DiscoverFragment", "onPause - Animasyon durduruluyor")
            heartbeatAnimator?.pause()
            isAnimationRunning = true
        }

    }

    var animated = false

    var dialogShare: Dialog? = null
    var dialogShareOne: Dialog? = null
    var dialogShareTwo: Dialog? = null

    var lascount = 0

    private var heartbeatAnimator: AnimatorSet? = null

    fun animate() {
    }

    private fun observer() {
    }

    internal fun onPermissionGranted() {
    }

    internal fun onPermissionDenied() {
    }

    fun micPermissionGranted() {
    }
}
