package com.lanrotia.lanrotia.ui.discover

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.CallInfoRequest
import com.lanrotia.lanrotia.data.requests.SearchUsersRequest
import com.lanrotia.lanrotia.data.requests.filter.FilterRequest
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.filter.FilterFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.ui.voiceroom.util.MicDialogParams
import com.lanrotia.lanrotia.ui.voiceroom.util.MicrophonePermissionManager
import com.lanrotia.lanrotia.util.StreamManager
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.lanrotia.lanrotia.util.show
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DiscoverFragment : BaseFragment() {

    private var binding: FragmentDiscoverBinding? = null
    private var streamManager: StreamManager? = null
    var dialogShare: Dialog? = null
    var dialogShareOne: Dialog? = null
    private val userManager by inject<UserManager>()
    private val vm by viewModel<DiscoverViewModel>()
    private val stVm by viewModel<StreamViewModel>()
    val searchUserRequest = SearchUsersRequest()
    val viewModel by viewModel<SearchRooViewModel>()
    private val billingVm by viewModel<BillingViewModel>()
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val viewModels: SearchViewModel by viewModel()
    private var rainAnimators: MutableList<ObjectAnimator> = mutableListOf()

    private val permissionsManager = PermissionManager(
        fragment = this,
        permissions = arrayOf(
            Manifest.permission.POST_NOTIFICATIONS
        ),
        type = PermissionType.NOTIFICATION,
        onGranted = { },
        onDenied = {},
        dialogParams = DialogParams(
            themeId = R.style.NoTitleDialogTheme,
            titleId = R.string.app_name,
            messageId = R.string.text_notf_permission_title,
            negativeBtnId = R.string.text_cancel,
            positiveBtnId = R.string.text_show_settings
        )
    )
    private val permissionsMicManager = MicrophonePermissionManager(
        fragment = this,
        dialogParams = MicDialogParams(
            themeId = R.style.NoTitleDialogTheme,
            titleId = R.string.app_name,
            messageId = R.string.text_call_permission_error,
            negativeBtnId = R.string.text_cancel,
            positiveBtnId = R.string.text_show_settings
        ),
        onGranted = {}
    )
    val rainColors: List<String> = listOf("#fff4d5", "#ffe091", "#ffe194")
    private var effectsHandler = Handler(Looper.getMainLooper())
    val searchAdapter = SearchAdapter(
        searchList = arrayListOf(),
        { info ->

            if (info.streamInfo != null) {
                // Stream items, voice rooms and plain users are told apart by which info field is
                // set, checked in that order.
                streamInfo.updateDiscoveryStream(info)
                streamManager?.handleStreamClick(info, viewModel)
            } else if (info.voiceRoomInfo != null) {
                streamInfo.isStream = false
                // The audio call is only started from the granted callback, so nothing happens
                // while the microphone permission is denied.
                permissionsMicManager.requestMicrophonePermission {
                    // This is the onGranted callback
                    viewModel.onCallNowAudioButton(info.voiceRoomInfo?.roomId ?: info.voiceRoomInfo?.liveUserId)
                }
            } else {
                streamInfo.isStream = false
                activity?.let {
                    UserProfileFragment.user = info
                    Navigation.findNavController(
                        it, R.id.nav_host_fragment
                    ).navigate(R.id.userProfileFragment)
                }
            }
        },
        { info,toalMin,callingCoin ->
            callUser(info, toalMin, CallInfoRequest(when(binding?.tabLayout?.selectedTabPosition){
                0->"home_list_1"
                1->"home_list_2"
                2->"home_list_4"
                3->"home_list_3"
                else->"home_list"
            },callingCoin))

        },
        MainActivity.activity as BaseActivity
    )

    private var videoLauncherIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            if (selectedImageUri != null) {
                val videoPath = getPath(selectedImageUri)
                if (videoPath != null) {
                    val file = File(videoPath)
                    val fileSizeInBytes = file.length()
                    // Integer division truncates, so a 10.9 MB file counts as 10 MB and passes a
                    // 10 MB limit; only files of a full MB over the limit are rejected.
                    val fileSizeInMB: Long = fileSizeInBytes / (1024 * 1024)
                    // The retriever reads from the content Uri rather than the resolved path; it
                    // is released before any dialog is shown.
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(context, selectedImageUri)
                    val timeStr =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // A missing duration counts as 0 seconds, so a video with no duration metadata
                    // passes the length check; duration is in milliseconds, so 20500 ms becomes 20
                    // s after integer division.
                    val videoDurationInSeconds = (timeStr?.toLong() ?: 0L) / 1000
                    retriever.release()
                    if (fileSizeInMB > App.MAX_FILE_SIZE_MB) {
                        showDialog(requireActivity().getString(R.string.app_name),getString(R.string.error_10mb_size)) {}
                    } else if (videoDurationInSeconds > App.MAX_VIDEO_DURATION_SECONDS) {
                        showDialog(requireActivity().getString(R.string.app_name),getString(R.string.error_20seconds)) {}
                    } else {
                        // Both share dialogs are closed before the second share dialog opens, so
                        // only one is ever on screen after a pick.
                        dialogShare?.dismiss()
                        dialogShareOne?.dismiss()
                        openShare2Dialog(null, selectedImageUri)
                    }
                }
            }
        }
    }
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                dialogShare?.dismiss()
                dialogShareOne?.dismiss()
                openShare2Dialog(fileUri, null)
            }
        }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Every tab change resets scrolling, the empty view, the name query and the last
            // count, so results from the previous tab do not leak into the new one.
            scroll = false
            binding?.layoutEmptyMoment?.visibility = View.GONE
            searchUserRequest.userName = ""
            tab.icon?.setVisible(true, true)
            binding?.llShare?.visibility = View.GONE
            setLascount(0)
            when (tab.position) {
                0 -> {
                    selectedNearby = false
                    tab.setIcon(R.drawable.ic_new)
                    callSearch("New", 0, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    binding?.layoutEmpty?.notShow()
                    selectedTabId = 0
                }
                1 -> {
                    selectedNearby = false
                    callSearch("Popular", 1, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    binding?.layoutEmpty?.notShow()
                    selectedTabId = 1
                }
                2 -> {
                    selectedTabId = 2
                    binding?.layoutEmpty?.notShow()
                    FilterFragment.setState = false
                    selectedNearby = true
                    tab.setIcon(R.drawable.ic_location_tab)
                    binding?.nearbyLayout?.show()
                    val list = arguments?.getStringArrayList("filtered")
                    val size = arguments?.getString("size")
                    val name = arguments?.getString("name")

                    // With no "filtered" argument the stored dataList is used; if that is also
                    // null the user is sent to the filter screen before any nearby search runs.
                    if (list == null) {
                        if (dataList == null) {
                            activity?.let {
                                Navigation.findNavController(
                                    it, R.id.nav_host_fragment
                                ).navigate(R.id.filterFragment)
                            }
                        } else if (selectedTabId == 2) {
                            binding?.txtCountryFilter?.text = regionName.toString()
                            binding?.txtChangeFilterSize?.text = ("+$regionSize").toString()

                            nearBySearch(
                                FilterRequest(
                                    countryIds = dataList?.distinct()?.map { it.toInt() }
                                )
                            )
                        }
                    } else if (selectedTabId == 2) {
                        // When arguments carry a filter, the labels come from them, but the search
                        // still uses the shared dataList, so the two must be kept in step by
                        // whoever sets them.
                        binding?.txtCountryFilter?.text = name.toString()
                        binding?.txtChangeFilterSize?.text = ("+$size").toString()
                        nearBySearch(
                            FilterRequest(
                                countryIds = dataList?.distinct()?.map { it.toInt() }
                            )
                        )
                    }
                }
                3 -> {
                    selectedNearby = false
                    callSearch("ForYou", 3, filterRequest)
                    binding?.nearbyLayout?.notShow()
                    selectedTabId = 3
                }
            }

        }

        // The icon is dropped on unselect, which is why tabs 0 and 2 set their icon again each
        // time they are selected.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.icon?.setVisible(false, true)
            tab.icon = null
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    companion object {
        /**
         * Shared across all instances of this fragment, so the nearby selection survives the
         * fragment being recreated and is visible to other screens.
         */
        var dataList: ArrayList<String>? = null
    }


}
