/*
 * Drives the sign-in entry screen: it plays a looping background video, opens legal documents in a
 * browser chooser, and starts phone, email, Google or Facebook login. The phone, email and Google
 * buttons first go through one shared bottom-sheet terms dialog, which calls back only once its
 * checkbox is ticked. Google and Facebook credentials are packed into a GoogleLoginRequest and
 * passed to SignMainViewModel. The view model's user LiveData then decides whether the user goes
 * to profile completion or into the app. Static fields on MainActivity and on the companion carry
 * state to other screens.
 */
package com.lanrotia.lanrotia.ui.signmain

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.requests.GoogleLoginRequest
import com.lanrotia.lanrotia.data.response.User
import com.lanrotia.lanrotia.databinding.BottomAcceptTermsOfUseBinding
import com.lanrotia.lanrotia.databinding.FragmentSignMainBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.signphoneentery.SignPhoneEntryFragment
import com.lanrotia.lanrotia.util.notification.DialogParams
import com.lanrotia.lanrotia.util.notification.PermissionManager
import com.lanrotia.lanrotia.util.notification.PermissionType
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignMainFragment : BaseFragment() {

    /**
     * Every access goes through ?., so if the binding is missing, each UI step quietly does
     * nothing instead of throwing.
     */
    private var binding: FragmentSignMainBinding? = null
    val vm by viewModel<SignMainViewModel>()
    /**
     * One sheet and its binding are built once in load() and reused by every showTermsDialog call,
     * so a ticked checkbox stays ticked between showings.
     */
    var dialogTerms: BottomSheetDialog? = null
    var bindingSheet: BottomAcceptTermsOfUseBinding? = null
    internal lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code passed by signInGoogle and matched in onActivityResult; results with any other
     * code are ignored here.
     */
    private val RC_SIGN_IN = 1
    private var gso: GoogleSignInOptions? = null
    /**
     * Asks for POST_NOTIFICATIONS in onViewCreated and again on every onResume. Both outcome
     * callbacks are empty, so the answer has no effect on this screen.
     */
    private val permissionsManager = PermissionManager(
        fragment = this,
        permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        permissionType = PermissionType.NOTIFICATION,
        onPermissionGranted = ::onPermissionGranted,
        onPermissionDenied = ::onPermissionDenied,
        dialogParams = DialogParams(
            dialogTheme = R.style.NoTitleDialogTheme,
            dialogTitle = R.string.app_name,
            dialogMsg = R.string.text_notf_permission_title,
            dialogPositiveButton = R.string.text_cancel,
            dialogNegativeButton = R.string.text_show_settings
        )
    )


    private var mediaPlayer: MediaPlayer? = null
    /**
     * Static state: callbackManager is replaced each time listeners() runs. eventType holds the
     * last login method chosen: it is set to "Facebook" during setup and overwritten with "Phone",
     * "Email" or "Google" when the terms are confirmed.
     */
    companion object  {
        var callbackManager : CallbackManager?=null
        var eventType:String = ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  FragmentSignMainBinding.inflate(layoutInflater)
        // listeners() runs before load() yet uses dialogTerms, bindingSheet and
        // mGoogleSignInClient, which load() creates. This works because no click can arrive before
        // onCreateView returns.
        listeners()
        load()
        // load() leaves btnPhone INVISIBLE for "tr" and GONE otherwise, and this check then makes
        // it VISIBLE for "tr". For example, "tr" ends VISIBLE and "en" ends GONE.
        if (Locale.getDefault().language == "tr") {
            binding?.btnPhone?.visibility = View.VISIBLE
        }
        // Resets MainActivity.loginStatus every time this view is created.
        MainActivity.loginStatus =false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionsManager.requestPermissions()

    }


    private fun onPermissionGranted() {
        // İzin verildi...

    }

    private fun onPermissionDenied() {
        // İzin reddedildi...


    }
    private fun load(){
        binding?.tvPp?.paint?.isUnderlineText = true
        binding?.tvMember?.paint?.isUnderlineText = true
        binding?.tvKvkk?.paint?.isUnderlineText = true
        // Each legal link opens the Turkish page when the language code is "tr" and the English
        // page otherwise. The try makes a device with no app for ACTION_VIEW print the error
        // instead of crashing.
        binding?.tvPp?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/gizlilik-ve-kullanim-kosullari"
            }else{
                url ="https://app.example/privacy-policy"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding?.tvMember?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/uye-sozlesmesi"
            }else{
                url ="https://app.example/membership-agreement"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding?.tvKvkk?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/kisisel-verilerin-korunmasi-politikasi"
            }else{
                url ="https://app.example/gdpr"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding?.vvBlack?.visibility = View.GONE

        loadBackVideo()
        // If the fragment has no activity, dialogTerms stays null, so show() never runs and the
        // terms callbacks never fire.
        dialogTerms = activity?.let { BottomSheetDialog(it, R.style.AppBottomSheetDialogTheme) }
        // The sheet is inflated with no parent and attached to the dialog through setContentView
        // on the next line.
        bindingSheet = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottom_accept_terms_of_use,
            null,
            false
        )
        bindingSheet?.root?.let { dialogTerms?.setContentView(it) }
        if(Locale.getDefault().language != "tr"){
            binding?.btnPhone?.visibility = View.GONE
        }else{
            binding?.btnPhone?.visibility = View.INVISIBLE
        }
        // Clears MainActivity.registerTokenUpdated each time the screen is loaded.
        MainActivity.registerTokenUpdated=false

        // Asks Google for an ID token for the given server client ID plus the email.
        // googleLoginRequest later sends that ID token as accessToken.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso!!)
        var mainDoc = activity?.getString(R.string.text_main_doc)
        // Html.fromHtml renders the markup in text_main_doc. Tapping anywhere on the text opens
        // the membership agreement.
        binding?.tvLink?.text = Html.fromHtml(mainDoc)
        binding?.tvLink?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/uye-sozlesmesi"
            }else{
                url ="https://app.example/membership-agreement"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

    }
    private fun loadBackVideo(){
        binding?.surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback{
            override fun surfaceCreated(holder: SurfaceHolder) {

                // A new MediaPlayer is made each time the surface is created, bound to that
                // surface and fed the raw resource "main" through an android.resource URI.
                // prepareAsync keeps the UI thread free, and looping playback starts only in the
                // prepared listener.
                mediaPlayer = MediaPlayer().apply {
                    setDisplay(holder)
                    setDataSource(
                        requireContext(),
                        Uri.parse("android.resource://${requireActivity().packageName}/${R.raw.main}")
                    )
                    setOnPreparedListener {
                        it.isLooping = true
                        it.start()
                    }
                    prepareAsync()
                }
            }



            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }
            // Releases the player when the surface goes away. onDestroyView also releases it.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.release()
            }

        })
        // A second callback points whatever player mediaPlayer holds at the newly created surface.
        binding?.surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback{
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {

            }
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.release()
            }

        })
        // Guest entry: dismisses the terms sheet, navigates to noneRegisteredFragment and tracks
        // "Continue_Guess" when MainActivity.mp exists. The terms check is not required.
        binding?.btnNoneRefister?.setOnClickListener {
            activity?.let{ activity ->
                dialogTerms?.dismiss()
                Navigation.findNavController(
                    activity,
                    R.id.nav_host_fragment
                ).navigate(R.id.noneRegisteredFragment)
            }
            MainActivity.mp?.track("Continue_Guess")
        }
    }

    /**
     * Releases the video player together with the view, as surfaceDestroyed does.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
    }
    private  fun listeners(){
        binding?.btnPhone?.setOnClickListener {
            // Once the terms are confirmed, the phone path sets SignPhoneEntryFragment.type to
            // "phone", navigates, and then logs analytics.
            checkTermsOfUse { checked ->
                if (checked) {
                    eventType = "Phone"
                    SignPhoneEntryFragment.type= "phone"
                    activity?.let{ activity ->
                        dialogTerms?.dismiss()
                        Navigation.findNavController(
                            activity,
                            R.id.nav_host_fragment
                        ).navigate(R.id.signPhoneEntryFragment)
                    }
                    // The event carries the device's ANDROID_ID, the OS release, a fixed app
                    // version string and step 1. It is sent only when
                    // MainActivity.firebaseAnalytics is not null.
                    val bundle = Bundle().apply {
                        putString("device_id", Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID))
                        putString("device_version", Build.VERSION.RELEASE)
                        putString("app_version", "4.5.408")
                        putInt("step", 1)
                    }
                    MainActivity.firebaseAnalytics?.logEvent("connect_click", bundle)
                }
            }
        }
        // Email uses the same entry screen as phone, with type "email", and logs no analytics
        // event.
        binding?.btnEmail?.setOnClickListener {
            checkTermsOfUse {
                if (it){
                    eventType = "Email"
                    SignPhoneEntryFragment.type = "email"
                    activity?.let{ activity ->
                        dialogTerms?.dismiss()
                        Navigation.findNavController(
                            activity,
                            R.id.nav_host_fragment
                        ).navigate(R.id.signPhoneEntryFragment)
                    }
                }
            }
        }
        // The Facebook button requests the email permission. Unlike the phone, email and Google
        // buttons, it is not routed through checkTermsOfUse.
        binding?.fbNative?.setReadPermissions("email")
        eventType = "Facebook"
        // Revoke any earlier Facebook grant and log out before a new login
        if(AccessToken.getCurrentAccessToken() != null) {
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                GraphRequest.Callback {
                    AccessToken.setCurrentAccessToken(null)
                    LoginManager.getInstance().logOut()
                }

            ).executeAsync()
        }
        // On success, the LoginResult goes to facebookLoginRequest. Cancel and error are only
        // logged.
        callbackManager= CallbackManager.Factory.create()
        binding?.fbNative?.registerCallback(callbackManager!!, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                facebookLoginRequest(loginResult)
            }

            override fun onCancel() {
                Log.i("afaasf","asfsaf")
            }

            override fun onError(exception: FacebookException) {
                Log.i("afaasf",exception.message.toString())

            }
        })
        // Signing out of the cached Google account first lets the sign-in intent ask for an
        // account again instead of reusing the last one.
        binding?.btnGoogle?.setOnClickListener {
            checkTermsOfUse {
                if (it){
                    eventType = "Google"
                    mGoogleSignInClient.signOut()
                    signInGoogle()
                }
            }

        }
        // Runs for each User the view model emits. It tracks the login events, then routes using
        // UserManager.currentUser rather than the emitted value. A userName that is null, the
        // literal "null" or empty (for example "") sends the user to registerUpdateInfoFragment.
        vm.getUserResponse().observe(viewLifecycleOwner, Observer<User> {
            MainActivity.mp?.track("Login")
            TikTokBusinessSdk.trackTTEvent(EventName.LOGIN)
           if (vm.getUserManager().currentUser?.info?.userName == null || vm.getUserManager().currentUser?.info?.userName == "null"  ||  vm.getUserManager().currentUser?.info?.userName == "") {
               activity?.let{ activity ->
                   dialogTerms?.dismiss()
                   Navigation.findNavController(
                       activity,
                       R.id.nav_host_fragment
                   ).navigate(R.id.registerUpdateInfoFragment)
               }
            } else {
                // Existing profile: marks the socket as disconnected so connectionProses
                // reconnects.
                activity?.let{ activity ->
                    dialogTerms?.dismiss()
                    MainActivity.socketConnected = false
                   (activity as MainActivity?)?.connectionProses()
                   // A non-empty navigatePath lets MainActivity.navigate() take over the route;
                   // otherwise the user lands on navigation_discover.
                   if (MainActivity.navigatePath != ""){
                       (activity as MainActivity?)?.navigate()
                   }else{
                       Navigation.findNavController(
                           activity,
                           R.id.nav_host_fragment
                       ).navigate(R.id.navigation_discover)
                   }

                }
            }
        })
    }

    /**
     * The result of this intent returns through onActivityResult under RC_SIGN_IN.
     */
    internal fun signInGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in result is handled. The task built from the returned intent
        // carries either the account or the failure.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn
                .getSignedInAccountFromIntent(data)
            handleResult(task)
        }
    }
    override fun onResume() {
        super.onResume()
        // screenStatus is "SignMainFragment-In" while resumed and "SignMainFragment-Out" after
        // onPause. The notification permission is also asked again on every resume.
        MainActivity.screenStatus = "SignMainFragment-In"
        permissionsManager.requestPermissions()

    }
    override fun onPause() {
        super.onPause()
        MainActivity.screenStatus = "SignMainFragment-Out"

    }

    /**
     * getResult(ApiException) throws when sign-in failed or was cancelled. In that case the
     * message is logged and no login request is sent.
     */
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask
                .getResult(ApiException::class.java)!!
            googleLoginRequest(account)
            Log.i("asfsaf",account.email.toString())

        } catch (e: ApiException) {
            Log.i("asfsaf",e.message.toString())
        }
    }
    /**
     * Maps the Google account to the request: the ID token becomes accessToken, the device
     * language code becomes lang, and the Google account id becomes userId.
     */
    private fun googleLoginRequest(account: GoogleSignInAccount){
        val request = GoogleLoginRequest()
        request.accessToken = account.idToken
        request.lang = Locale.getDefault().language
        request.userId = account.id
        vm.googleLogin(request)
    }
    /**
     * Reuses the GoogleLoginRequest shape for Facebook, filling it with the Facebook access token
     * string and user id, and sends it through vm.facebookLogin instead.
     */
    private fun facebookLoginRequest(account: LoginResult){
        val request = GoogleLoginRequest()
        request.accessToken = account.accessToken.token
        request.lang = Locale.getDefault().language
        request.userId = account.accessToken.userId
        vm.facebookLogin(request)
    }
    /**
     * Forwards to showTermsDialog. The callback only ever receives true, so the if checks in the
     * callers pass whenever they run.
     */
    fun checkTermsOfUse(clicked: (Boolean) -> Unit) =  showTermsDialog {
             clicked(it)
        }


    /**
     * Every call rebinds the sheet's listeners, and setOnClickListener replaces earlier ones, so
     * only the latest callback answers Next. For example: tap Google, close the sheet, tap Email,
     * then tick and press Next, and only the email path runs.
     */
    private fun showTermsDialog(clicked: (Boolean) -> Unit) {
        bindingSheet?.txtMember?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        bindingSheet?.txtMember?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/uye-sozlesmesi"
            }else{
                url ="https://app.example/membership-agreement"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        bindingSheet?.tvPrivacy?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        bindingSheet?.tvPrivacy?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/gizlilik-ve-kullanim-kosullari"
            }else{
                url ="https://app.example/privacy-policy"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        bindingSheet?.tvKvk?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        bindingSheet?.tvKvk?.setOnClickListener {
            var url =""
            if (Locale.getDefault().language == "tr") {
                url ="https://app.example/tr/kisisel-verilerin-korunmasi-politikasi"
            }else{
                url ="https://app.example/gdpr"
            }
            val i = Intent(Intent.ACTION_VIEW)
            i.data = (Uri.parse(url))
            try {
                startActivity( Intent.createChooser(i, "Open with"))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // Next does nothing while the box is unticked. Once it is ticked, the callback runs before
        // the sheet is dismissed.
        bindingSheet?.btnNext?.setOnClickListener {
            if (bindingSheet?.cbAccept?.isChecked == true) {
                clicked(true)
                dialogTerms?.dismiss()
            }
        }
        dialogTerms?.show()

    }
}
