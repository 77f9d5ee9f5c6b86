package com.lanrotia.lanrotia.ui.main

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.notification.NotificationResponse
import com.lanrotia.lanrotia.data.response.randommatch.PaywallInfo
import com.lanrotia.lanrotia.data.response.randommatch.RandomMatchCallInfo
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.chatdetail.ChatSocketManager
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallActivity
import com.lanrotia.lanrotia.ui.paywall.ModalEvent
import com.lanrotia.lanrotia.ui.paywall.PaywallViewFragment
import com.lanrotia.lanrotia.ui.paywall.Product
import com.lanrotia.lanrotia.ui.paywall.ProductType
import com.lanrotia.lanrotia.ui.paywall.ShowType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.socket.client.Ack
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    private val mHandler = Handler(Looper.getMainLooper())
    private val mSocketHandler = Handler(Looper.getMainLooper())
    private lateinit var mReconnectRunnable: Runnable
    private var currentFragmentId: Int? = null
    var navController: NavController? = null
    /**
     * Registered as a property initializer so the launcher exists before the activity is started.
     * Registering it later in the lifecycle is not allowed by the Activity Result API.
     */
    private val newRandomCallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleNewRandomCallResult(result)
        }
    companion object {
        var activity: MainActivity? = null
        var socket: Boolean? = null
        var newSocketManager: ChatSocketManager? = null
        var data: ArrayList<NotificationResponse>? = null
    }



    private fun createReconnectRunnable(): Runnable = Runnable {
        val socketConnected = newSocketManager?.getSocket()?.connected()
        // A connect request is posted when there is no manager, no socket, or a socket reporting
        // not connected. A connected socket just waits for the next tick.
        if (newSocketManager == null || newSocketManager?.getSocket() == null || socketConnected==false)
            incallVm.socketConnectRequest.postValue(true)

        // Re-posts itself on mSocketHandler, so after the first run the loop lives there. It
        // repeats every 10000 ms until removed from both handlers.
        mSocketHandler.postDelayed(mReconnectRunnable, 10000)
    }

    private fun startReconnectLoop(){
        // A fresh Runnable is built each start, and mReconnectRunnable is reassigned.
        // stopReconnectLoop can only remove the most recently created one, and it fails before
        // startReconnectLoop has run, because the lateinit is still unset.
        mReconnectRunnable = createReconnectRunnable()
        // The first tick is scheduled on mHandler. That is why stopReconnectLoop removes the
        // runnable from both handlers.
        mHandler.postDelayed(mReconnectRunnable, 10000)
    }

    private fun stopReconnectLoop(){
        // removeCallbacks matches by Runnable identity, so this must be the same instance that was
        // posted.
        mHandler.removeCallbacks(mReconnectRunnable)
        // Later iterations are re-posted on mSocketHandler
        mSocketHandler.removeCallbacks(mReconnectRunnable)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        Log.d("ContentValues", "onDestinationChanged: ${destination.id}")
         currentFragmentId = destination.id



        checkBottomNavState()

    }
    /**
     * The bottom navigation is shown only for the listed destinations and hidden for every other
     * destination, including a null currentFragmentId.
     */
    fun checkBottomNavState(){
        if(currentFragmentId == R.id.navigation_discover){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_video){
            Log.e(TAG, "checkBottomNavState: 1", )
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_calls){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_messages){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.navigation_allStream){
            binding.btmNavigation.visibility = View.VISIBLE

        }
        else if(currentFragmentId == R.id.bohoClubFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.eventFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.oneToOneFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else if(currentFragmentId == R.id.campaignsFragment){
            binding.btmNavigation.visibility = View.VISIBLE
        }
        else{
            binding.btmNavigation.visibility = View.GONE

        }
    }

    override fun onBackPressed() {
        try {
            // The back press is ignored on this screen.
            if(currentFragmentId == R.id.registerUpdateInfoFragment){

            }
            else if(currentFragmentId == R.id.navigation_discover){
                // On discover, back sends the user to the home screen instead of popping the
                // stack, so the activity stays alive.
                val intent = Intent()
                intent.setAction(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            }
            else
                navController?.popBackStack()
        }catch (e: Exception){
        }

    }

    fun checkInternetConnection(context: Context) {
        Log.i("scascfas", "test")
        // Runs on IO because isInternetReachable opens a blocking socket. The dialog is then
        // switched back to Main because it touches UI.
        CoroutineScope(Dispatchers.IO).launch {
            val hasNetwork = isNetworkAvailable(context)
            // The reachability probe is skipped when the system reports no network, so the 1500 ms
            // timeout is not spent.
            val hasInternet = if (hasNetwork) isInternetReachable() else false

            if (!hasNetwork || !hasInternet) {
                // A failed check marks the socket as disconnected before the dialog is shown.
                setSocketConnected(false)
                CoroutineScope(Dispatchers.Main).launch {
                    showNoConnectionDialog(context)
                }
            }
        }
    }


    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // NET_CAPABILITY_INTERNET only says the network claims internet access. The actual
        // reachability is checked separately by isInternetReachable.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }


    private fun isInternetReachable(): Boolean {
        return try {
            // A TCP connect to port 53 with a 1500 ms timeout. Any exception, including a timeout
            // or refusal, counts as unreachable, and use closes the socket either way.
            java.net.Socket().use { socket ->
                socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun randomCall(){
        val intent = Intent(this, NewRandomCallActivity::class.java)
        newRandomCallLauncher.launch(intent)
    }
    
    private fun handleNewRandomCallResult(result: androidx.activity.result.ActivityResult) {
        when (result.resultCode) {
            android.app.Activity.RESULT_OK -> {
                val action = result.data?.getStringExtra("action")
                when (action) {
                    "call_success" -> {
                        runOnUiThread {
                            try {
                                val callInfoJson = result.data?.getStringExtra("callInfo")
                                
                                if (callInfoJson != null) {
                                    try {
                                        // A malformed callInfo is logged and dropped, so no call
                                        // is started.
                                        val callInfo = Gson().fromJson(callInfoJson, RandomMatchCallInfo::class.java)
                                        Log.d("MainActivity", "Random call completed successfully with callInfo: ${callInfo.callId}")
                                        
                                        // Initialize call using existing logic
                                        callUserWithRandomCall(callInfo)
                                    } catch (e: Exception) {
                                        Log.e("MainActivity", "Error parsing callInfo: ${e.message}")
                                    }
                                } else {
                                    Log.d("MainActivity", "Random call completed successfully but no callInfo received")
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    "market" -> {
                        runOnUiThread {
                            // The market sheet opens 500 ms after returning.
                            Handler().postDelayed({
                                bottomMarketDialog(this@MainActivity,getString(R.string.text_no_kredi),"Bakiyeniz yetersizdir",null,"new-random-call")
                            }, 500)
                        }
                    }
                    "paywall" -> {
                        Log.d("MainActivity", "Paywall action received from NewRandomCallActivity")
                        val paywallInfoJson = result.data?.getStringExtra("paywallInfo")

                        runOnUiThread {
                            try {
                                // Step 1: Parse JSON response
                                val gson = com.google.gson.Gson()
                                val paywallInfo = gson.fromJson(paywallInfoJson, PaywallInfo::class.java)
                                
                                // Step 2: Parse PaywallInfo into ModalEvent
                                val modalEvent = ModalEvent(
                                    eventUuid = paywallInfo?.event_uuid ?: "unknown_${System.currentTimeMillis()}",
                                    products = paywallInfo?.products?.mapNotNull { productInfo ->
                                        val name = productInfo?.name
                                        val type = productInfo?.type
                                       
                                        // Products lacking a name or a type are dropped by
                                        // mapNotNull rather than failing the whole list.
                                        if (name != null && type != null) {
                                            Product(name, ProductType.fromString(type))
                                        } else {
                                            null
                                        }
                                    } ?: emptyList(),
                                    show = ShowType.fromString(paywallInfo?.show ?: "UNKNOWN"),
                                    showType = ShowType.fromString(paywallInfo?.show_type ?: "UNKNOWN"),
                                    url = paywallInfo?.url ?: ""
                                )

                                // If gson returned null (for example, because paywallInfoJson was
                                // null), this throws. The outer catch then logs it and no paywall
                                // is shown.
                                PaywallViewFragment.source = paywallInfo.purchase_source ?: "dynamic_paywall"
                                // Log the mapped data for debugging
                                Log.d("MainActivity", "PaywallInfo mapped to ModalEvent:")
                                Log.d("MainActivity", "- eventUuid: ${modalEvent.eventUuid}")
                                Log.d("MainActivity", "- products count: ${modalEvent.products.size}")
                                Log.d("MainActivity", "- show: ${modalEvent.show}")
                                Log.d("MainActivity", "- showType: ${modalEvent.showType}")
                                Log.d("MainActivity", "- url: ${modalEvent.url}")
                                Log.i("a111", "1")
                                // Step 3: Show paywall fragment
                                val mainLooper = Looper.getMainLooper()
                                // A 1000 ms delay before the VideoFragment sheet is dismissed and
                                // navigation happens.
                                Handler(mainLooper).postDelayed({
                                    try {
                                        val videoFragment = supportFragmentManager.findFragmentByTag("VideoFragment") as? BottomSheetDialogFragment
                                        videoFragment?.dismiss()
                                    }catch (e: Exception){
                                        e.printStackTrace()
                                        Log.e(TAG, "socketConnect: ${e.printStackTrace()}")
                                    }



                                    // Check current destination
                                    if (findNavController(R.id.nav_host_fragment).currentDestination?.id != R.id.paywallViewFragment) {
                                        runOnUiThread {
                                            // Set modal event in paywall view model
                                            paywallViewModel.setModalEvent(modalEvent)
                                            
                                            // Navigate to paywall view fragment using navController
                                            val navOptions = NavOptions.Builder()
                                                .setEnterAnim(R.anim.slide_in_right)
                                                .setExitAnim(R.anim.slide_out_left)
                                                .setPopEnterAnim(R.anim.slide_in_left)
                                                .setPopExitAnim(R.anim.slide_out_right)
                                                .build()

                                            try {
                                                val navHostFragment =
                                                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                                                // If navigation throws, the ack below is skipped and
                                                // the failure is recorded in Crashlytics.
                                                navHostFragment.navController.navigate(R.id.paywallViewFragment, null, navOptions)
                                                
                                                // Step 4: Send SocketEventAck

                                                val ackJson = JSONObject().apply {
                                                    put("event_uuid", modalEvent.eventUuid)
                                                }

                                                val chatSocket = newSocketManager?.getSocket()

                                                // eventAck is emitted twice here: once without a
                                                // callback and once with an Ack. Nothing is sent
                                                // when there is no socket.
                                                chatSocket?.emit("eventAck", ackJson)

                                                chatSocket?.emit("eventAck", ackJson, Ack { args: Array<out Any> ->
                                                    val response = args[0] as JSONObject
                                                })
                                                
                                            }catch (e: Exception){
                                                e.printStackTrace()
                                                val instance = FirebaseCrashlytics.getInstance()
                                                // printStackTrace returns Unit, so the message
                                                // carries "kotlin.Unit", not the trace.
                                                val text = "Paywall:Açılamadı ${e.printStackTrace()}"
                                                instance.recordException(
                                                    Exception(text)
                                                )
                                            }
                                        }
                                    }
                                }, 1000)
                            } catch (e: Exception) {
                                Log.e("MainActivity", "Error parsing paywall info: ${e.message}")
                                e.printStackTrace()
                            }
                        }
                    }
                    "cancelled" -> {
                        Log.d("MainActivity", "Random call cancelled by user")
                    }
                    else -> {
                        // Unknown action from successful return
                    }
                }
            }
            // Other result codes are ignored.
            android.app.Activity.RESULT_CANCELED -> {
                // User returned without selecting any action - do nothing
                Log.d("MainActivity", "NewRandomCallActivity was cancelled")
            }
        }
    }


}
