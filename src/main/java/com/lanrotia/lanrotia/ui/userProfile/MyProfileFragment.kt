/*
 * Builds the own-profile screen in a fixed order. onCreateView inflates the layout and wires the
 * adapters and clicks; onViewCreated registers the observers, shows the stored user and then
 * starts loading, so every response finds its observer already in place. Images and posts come in
 * through UserProfileViewModel's LiveData and fill the photo slider and the moments list, while
 * likes and deletes go to DiscoverViewModel. Both bottom sheets are built anew each time they open
 * and reach other screens through navigate. Other screens are reached through the companion flag
 * and WebviewFragment's static fields.
 */
package com.lanrotia.lanrotia.ui.userProfile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanrotia.lanrotia.App
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.BottomRemainingBinding
import com.lanrotia.lanrotia.databinding.BottomUserSettingsBinding
import com.lanrotia.lanrotia.databinding.FragmentMyProfileBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.discover.DiscoverViewModel
import com.lanrotia.lanrotia.ui.discover.MomentAdapter
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.splash.SplashActivity
import com.lanrotia.lanrotia.ui.video.FullScrenActivity
import com.lanrotia.lanrotia.ui.webview.WebviewFragment
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in user's own profile: photo, name, id, about text, photos and moments, with entries
 * to edit them. The menu opens the settings sheet (account, balance, gains, withdraw, gifts,
 * purchases, blocked users, call/notification/subscription settings, market, tasks, help pages,
 * online status and sign-out); its user settings open a second sheet (e-mail, password, phone,
 * remove account).
 */
class MyProfileFragment : BaseFragment() {

    private var binding: FragmentMyProfileBinding? = null
    val vm: UserProfileViewModel by viewModel()
    val discoverVm: DiscoverViewModel by viewModel()
    private val userManager: UserManager by inject()
    /**
     * Created with the fragment rather than the view, so a new view reuses it; observe refills it.
     */
    private val imagesSliderAdapter = ImagesSliderAdapter(arrayListOf())
    /**
     * Set in initAdapters, which runs before observe can deliver posts to it.
     */
    private lateinit var momentAdapter: MomentAdapter
    /**
     * Only the latest settings sheet is kept, for onDestroyView to dismiss; the user-settings
     * sheet is not tracked.
     */
    private var settingsDialog: BottomSheetDialog? = null

    companion object {
        /** One-shot: set before navigating here (deep link /settings) to open the settings sheet. */
        var openSettings = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        initAdapters()
        listeners()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        showUser()
        load()
        if (openSettings) {
            // Cleared before opening, so a later view of this fragment does not open the sheet
            // again.
            openSettings = false
            openSettingsDialog()
        }
    }

    private fun initAdapters() {
        binding?.rvPhotos?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.rvPhotos?.adapter = imagesSliderAdapter
        // The snap helper stops the horizontal list with one photo lined up after each fling.
        LinearSnapHelper().attachToRecyclerView(binding?.rvPhotos)

        momentAdapter = MomentAdapter(
            posts = arrayListOf(),
            listLinear = true,
            onAudioPlay = { },
            onImageClick = { it.media_url?.let { url -> showImageDialog(url) } },
            onLike = { discoverVm.likePost(it) },
            onUnLike = { discoverVm.unLikePost(it) },
            onFavoriteAdd = { },
            onFavoriteRemove = { },
            onDeleteUserPost = {
                discoverVm.removePost(it)
                momentAdapter.removeItem(it)
            },
            onVideoSelected = {
                val intent = Intent(requireActivity(), FullScrenActivity::class.java)
                intent.putExtra("VIDEO_URL", it.media_url)
                startActivity(intent)
            },
            onPostUserClick = { },
            onUserClick = { }
        )
        binding?.rvMoments?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvMoments?.adapter = momentAdapter
    }

    private fun load() {
        // The stored user is shown at once; the fresh copy replaces it when it arrives.
        vm.getMyInfo {
            // The callback may run off the main thread, so showUser is posted to the UI thread;
            // with no activity it is skipped.
            activity?.runOnUiThread { showUser() }
        }
        // Without a stored user id, neither the images nor the posts are requested.
        userManager.currentUser?.info?.id?.let {
            vm.getImages(it)
            vm.getPosts(it, 0, 24)
        }
    }

    private fun observe() {
        vm.imagesResponse.observe(viewLifecycleOwner) { response ->
            val urls = ArrayList<String>()
            // The profile photo always comes first and gallery copies of it are skipped; profile a
            // with gallery [b, a] gives [a, b].
            userManager.currentUser?.info?.profile?.image?.let { urls.add(it) }
            response.body?.forEach { image ->
                image.secureUrl?.let { if (!urls.contains(it)) urls.add(it) }
            }
            imagesSliderAdapter.updateUrl(urls)
        }
        vm.postsResponse.observe(viewLifecycleOwner) { response ->
            if (response.body.isNotEmpty()) binding?.llMomentsTitle?.show() else binding?.llMomentsTitle?.notShow()
            momentAdapter.updatePosts(vm.userManager, response.body)
        }
        // An error retained from an earlier view is not shown again.
        var skipRetainedError = vm.errorResponse.value != null
        vm.errorResponse.observe(viewLifecycleOwner) {
            if (skipRetainedError) {
                skipRetainedError = false
                return@observe
            }
            showDialog(getString(R.string.app_name), it) {}
        }
        vm.refreshPage.observe(viewLifecycleOwner) { refresh ->
            if (refresh == true) {
                // Reset to false before reloading, so the same true is not handled again when the
                // observer is registered anew.
                vm.refreshPage.postValue(false)
                load()
            }
        }
    }

    private fun showUser() {
        val info = userManager.currentUser?.info ?: return
        val year = info.profile?.year
        // The age is the current year minus the stored year, so a year 30 below the current one
        // shows ", 30" after the name.
        binding?.tvName?.text = if (year != null) {
            "${info.getUserNameWithDots()}, ${Calendar.getInstance().get(Calendar.YEAR) - year}"
        } else {
            info.getUserNameWithDots()
        }
        binding?.tvId?.text = "ID: ${info.identifier ?: ""}"
        binding?.tvDescription?.text = info.profile?.description ?: ""
        binding?.ivProfile?.let {
            Glide.with(it).load(info.profile?.image)
                .placeholder(it.drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(it)
        }
    }

    private fun listeners() {
        binding?.ivMenu?.setOnClickListener { openSettingsDialog() }
        binding?.ivEditPhots?.setOnClickListener { navigate(R.id.editPhotosFragment) }
        binding?.tvEditAbout?.setOnClickListener { navigate(R.id.action_myProfileFragment_to_editInfoFragment) }
        binding?.llGains?.setOnClickListener { navigate(R.id.action_myProfileFragment_to_gainsFragment) }
    }

    private fun openSettingsDialog() {
        // With no context, for example once the fragment is detached, no sheet is opened.
        val context = context ?: return
        val sheet = BottomRemainingBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(sheet.root)
        settingsDialog = dialog
        val info = userManager.currentUser?.info

        sheet.tvName.text = info?.getUserNameWithDots()
        // A missing account shows 0 coins.
        sheet.tvCoins.text = (info?.account?.credits ?: 0).toString()
        // An empty text is shown if the package info cannot be read.
        sheet.tvVersion.text = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }

        // The online switch is offered only when remote config allows changing the status.
        if (App.is_online_status_changable) sheet.clOnline.show() else sheet.clOnline.notShow()
        // Any status other than "offline", a missing one included, counts as online.
        val online = info?.profile?.onlineStatus != "offline"
        // Set before the listener is attached, so this initial state does not call updateStatus.
        sheet.shBeOnline.isChecked = online
        sheet.tvOnline.text = getString(if (online) R.string.text_online else R.string.text_offline)
        sheet.shBeOnline.setOnCheckedChangeListener { _, isChecked ->
            sheet.tvOnline.text = getString(if (isChecked) R.string.text_online else R.string.text_offline)
            // Every toggle is sent at once; the reply is ignored and the label has already
            // changed.
            vm.updateStatus(if (isChecked) "online" else "offline") {}
        }

        sheet.llUserSettings.setOnClickListener {
            // Only one sheet is open at a time: this one is dismissed before the user-settings
            // sheet opens.
            dialog.dismiss()
            openUserSettingsDialog()
        }
        sheet.llNotification.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_notificationSettingsFragment) }
        sheet.llCallSettings.setOnClickListener { dialog.dismiss(); navigate(R.id.callSettingsFragment) }
        sheet.llSubSettings.setOnClickListener { dialog.dismiss(); navigate(R.id.subSettingsFragment) }
        sheet.llBalance.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_balanceFragment) }
        sheet.llWithdraw.setOnClickListener { dialog.dismiss(); navigate(R.id.withdrawFragment) }
        sheet.llGifts.setOnClickListener { dialog.dismiss(); navigate(R.id.myGiftsFragment) }
        sheet.llBoughts.setOnClickListener { dialog.dismiss(); navigate(R.id.purchasedContentFragment) }
        sheet.llBlocks.setOnClickListener { dialog.dismiss(); navigate(R.id.blockedUsersFragment) }
        sheet.llMarket.setOnClickListener { dialog.dismiss(); navigate(R.id.marketFragment) }
        sheet.btnTaskRewars.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_taskScreenFragment) }
        sheet.llQuestions.setOnClickListener {
            dialog.dismiss()
            // Help pages open in the web view screen with a title and the address for the device
            // language.
            openPage(R.string.text_questions, "https://app.example/tr/yardim", "https://app.example/faqs")
        }
        sheet.llAboutUs.setOnClickListener {
            dialog.dismiss()
            openPage(R.string.text_about_us, "https://app.example/tr/hakkimizda", "https://app.example/about")
        }
        sheet.llContactUs.setOnClickListener {
            dialog.dismiss()
            openPage(R.string.text_contact_us, "https://app.example/tr/iletisim", "https://app.example/contact")
        }
        sheet.llUserPolicy.setOnClickListener {
            dialog.dismiss()
            openPage(R.string.text_user_policy, "https://app.example/tr/uye-sozlesmesi", "https://app.example/membership-agreement")
        }
        sheet.llExit.setOnClickListener {
            dialog.dismiss()
            signOut()
        }
        dialog.show()
    }

    private fun openUserSettingsDialog() {
        val context = context ?: return
        val sheet = BottomUserSettingsBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(sheet.root)
        sheet.ivBack.setOnClickListener {
            dialog.dismiss()
            // Back builds a new settings sheet, which also becomes the one onDestroyView
            // dismisses.
            openSettingsDialog()
        }
        sheet.llChangeEMail.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_changeEmailFragment) }
        sheet.llChangePassowrd.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_changePasswordFragment) }
        sheet.llChangePhoneNumber.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_changePhoneNumberFragment) }
        sheet.llRemoveUser.setOnClickListener { dialog.dismiss(); navigate(R.id.action_myProfileFragment_to_removeUserFragment) }
        dialog.show()
    }

    /** The help pages have a Turkish address and an English one for every other language. */
    private fun openPage(title: Int, trUrl: String, url: String) {
        WebviewFragment.title = getString(title)
        // Only the language code is compared, so any Turkish locale, whatever its country, gets
        // the first address.
        WebviewFragment.url = if (Locale.getDefault().language == "tr") trUrl else url
        navigate(R.id.action_myProfileFragment_to_webviewFragment)
    }

    /** Ends the session on the server and on the device, then starts over from the splash screen. */
    private fun signOut() {
        vm.logout {
            // The local sign-out runs only inside the callback that vm.logout invokes.
            userManager.signOutUser()
            activity?.let {
                it.startActivity(Intent(it, SplashActivity::class.java))
                // finishAffinity closes every activity of the task, so back cannot return to a
                // signed-in screen.
                it.finishAffinity()
            }
        }
    }

    private fun navigate(id: Int) {
        activity?.let {
            // Navigation errors, such as an action unknown from the current destination, are
            // printed instead of crashing the app.
            try {
                Navigation.findNavController(it, R.id.nav_host_fragment).navigate(id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setScreenStatus("MyProfileFragment-In")
    }

    override fun onPause() {
        super.onPause()
        MainActivity.setScreenStatus("MyProfileFragment-Out")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed so the settings sheet does not stay open after the view is gone.
        settingsDialog?.dismiss()
        // Later binding?. calls, such as a late showUser, then do nothing.
        binding = null
    }
}
