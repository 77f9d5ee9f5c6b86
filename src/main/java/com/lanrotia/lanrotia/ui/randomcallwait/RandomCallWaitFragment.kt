/*
 * Runs the waiting screen for a random call: it joins the random-call queue through
 * RandomCallWaitViewModel, keeps polling it every five seconds, and navigates to the call screen
 * once a match with a non-empty id arrives. Shared flags tie the pieces together: success stops
 * non-female polling after a match or exit, currentState records whether the view model reported
 * error 3009 or 3010, and isLive limits navigation and dialogs to the time between onResume and
 * onPause. For male users a Timer fires once a minute and, while the error state holds, offers a
 * bottom-sheet dialog to leave for the discovery screen. The fragment's Job owns the polling
 * coroutine, so the back button and onDestroy stop polling by cancelling it.
 */
package com.lanrotia.lanrotia.ui.randomcallwait

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.Rive
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.DialogRandomMatchBinding
import com.lanrotia.lanrotia.databinding.FragmentRandomCallWaitBinding
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RandomCallWaitFragment : Fragment() {

    private var binding: FragmentRandomCallWaitBinding? = null
    private val randomCallWaitViewModel: RandomCallWaitViewModel by viewModel()
    /**
     * Starts true and is set false on a match, on leaving via back or the dialog, and in
     * onDestroy; after that, non-female polling stops calling joinRandomCall.
     */
    private var success: Boolean = true
    private val userManager: UserManager by inject()
    private val job = Job()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only "success" and "error" are used: observeError sets "error", a match resets it, and
     * performTask shows the dialog only in "error".
     */
    private var currentState = "success"  // Başlangıçta başarı durumundayız
    /**
     * Scheduled only for male users, and cancelled by the dialog's discovery button or by
     * onDestroy.
     */
    val timer = Timer()
    /**
     * True between onResume and onPause; delayed navigation, the minute task and the dialog each
     * check it when they run, not when they are scheduled.
     */
    var isLive = false

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRandomCallWaitBinding.inflate(layoutInflater)
        startRandomCall()
        // The job passed in here is the fragment's own Job, which the polling coroutine runs under.
        // Cancelling it stops the polling coroutine.
        setBackButton(job)
        observeError()
        // Runs before setLoadingAnim so the Rive runtime is initialised before the heart animation
        // resource is loaded.
        Rive.init(requireContext())
        setLoadingAnim()

        val gender = userManager.currentUser?.info?.profile?.gender

        if(gender == "male"){
            // Fires at once and then every 60000 ms on the Timer's own thread, so the work is
            // posted to the main-thread handler before it touches views or state.
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    handler.post {
                        if (isLive) performTask(timer) // Eğer başarısızsa işlem yapılacak
                    }
                }
            }, 0, 60000)
        }

        MainActivity.mp?.track("Start Random Call")

        return binding?.root
    }

    private fun setLoadingAnim(){
        binding?.rivHearth?.setRiveResource(
            R.raw.heart_animation,
            fit = Fit.COVER
        )

        binding?.rivHearth?.play(Loop.LOOP)
    }


    private fun startRandomCall(){
        // A female free-call user gets no initial join and no match observer; every other user
        // joins at once and observes the result.
        if (userManager.currentUser?.info?.freeCallUser == true) {
            val gender = userManager.currentUser?.info?.profile?.gender
            if (gender != "female"){
                randomCallWaitViewModel.joinRandomCall()
                observeRandomCall()
            }
        } else {
            randomCallWaitViewModel.joinRandomCall()
            observeRandomCall()
        }

        // success still holds its initial true here, since LiveData delivers nothing before the
        // view lifecycle starts, so polling starts from this call.
        if (success){
            sendNewCallRequest()
        }
    }

    override fun onResume() {
        super.onResume()
        isLive = true
        MainActivity.setScreenStatus("RandomCallWaitFragment-In")
    }

    override fun onPause() {
        super.onPause()
        isLive = false
        MainActivity.setScreenStatus("RandomCallWaitFragment-Out")
    }


    private fun observeRandomCall() {
        // An empty id means no match yet and is ignored; a match clears success to stop further
        // joins and resets the error state so the minute task shows no dialog.
        randomCallWaitViewModel.joinRandomCall.observe(viewLifecycleOwner) { userViewModel ->
            if (userViewModel.body.id != "") {
                val bundle = Bundle()
                success = false
                currentState = "success"

                try {
                    bundle.putString("country", userViewModel.body.country ?: "tr")
                    // Missing numeric fields fall back to defaults; a value that does not parse as
                    // an integer throws here, the catch swallows it and no navigation is
                    // scheduled.
                    bundle.putInt("date", (userViewModel.body.date ?: "1").toString().toInt())
                    bundle.putString("id", userViewModel.body.id ?: "0")
                    bundle.putString("image", (userViewModel.body.image ?: ""))
                    bundle.putInt("month", (userViewModel.body.month ?: "1").toString().toInt())
                    bundle.putInt("year", (userViewModel.body.year ?: "1993").toString().toInt())
                    bundle.putString("username", userViewModel.body.username ?: "")
                    bundle.putInt("freeCallDurationInSecs", userViewModel.body.freeCallDurationInSecs ?: 0)
                    bundle.putInt("remainingFreeCallCount", userViewModel.body.remainingFreeCallCount ?: 0)

                    // Navigation waits 1000 ms and happens only if the screen is still resumed
                    // then; if it was paused in the meantime, this match is not followed.
                    handler.postDelayed({
                        if (isLive){
                            findNavController().navigate(R.id.navigation_randomcall, bundle)
                        }
                    }, 1000)

                } catch (e: Exception) {
                }
            }
        }
    }

    private fun observeError(){
        randomCallWaitViewModel.errorResponse.observe(viewLifecycleOwner){ errorResponse ->
            if (errorResponse == "3009" || errorResponse == "3010"){
                currentState = "error"  // Başarısızlık durumunu güncelle
            }
        }
    }

    /**
     * Shown only while resumed; the timer is passed in so the discovery button can stop the minute
     * task before leaving.
     */
    private fun dialogLookUp(timer: Timer){
        if (isLive){
            val bindingDialog = DialogRandomMatchBinding.inflate(layoutInflater)

            val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(bindingDialog.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.attributes?.gravity = Gravity.CENTER

            bindingDialog.btnDiscovery.setOnClickListener {
                success = false
                dialog.dismiss()
                timer.cancel()
                findNavController().navigate(R.id.navigation_discover)
            }

            // Continue only closes the sheet; the timer keeps running and currentState stays
            // "error", so the dialog returns on the next tick.
            bindingDialog.btnContinue.setOnClickListener {
                dialog.dismiss()
            }

            // 50000 ms is shorter than the 60000 ms timer period, so an unanswered sheet closes
            // before the next tick can open another.
            handler.postDelayed({ // dialog 50sn sonra kapansın
                dialog.dismiss()
            }, 50000)

            MainActivity.mp?.track("Nobody Random Call")

            dialog.show()
        }
    }


    private fun sendNewCallRequest() {
        // The scope's Job is the fragment's job itself, so cancelling this scope cancels that job
        // as well.
        val coroutineScope = CoroutineScope(Dispatchers.Main + job)
        val randomCallJob = coroutineScope.launch {
            if (!isActive) return@launch  // Eğer coroutine iptal edilmişse çık
            delay(5000)
            // Polls every 5 seconds after an initial 5-second wait. The scope runs under the
            // fragment's job, so the loop stops when that job is cancelled.
            while (true) {
                val gender = userManager.currentUser?.info?.profile?.gender
                // Female users call womanJoinRandomCall on every pass regardless of success; other
                // users call joinRandomCall only until success turns false. Example: polling
                // started at t=0 calls at about 5 s, 10 s, 15 s and so on.
                if (gender == "female"){
                    randomCallWaitViewModel.womanJoinRandomCall()
                }else{
                    if (success){
                        randomCallWaitViewModel.joinRandomCall()
                    }
                }
                if (!isActive) return@launch  // Eğer coroutine iptal edilmişse döngüyü durdur
                delay(5000)
            }
        }

        // Runs right after launch, before the first 5-second delay ends, so cancelling here stops
        // polling before any poll is made.
        if (!success) {
            randomCallJob.cancel()
            coroutineScope.cancel()  // Scope'u iptal et
        }
    }


    private fun setBackButton(job: Job){
        // Clearing success and cancelling the job stop polling before the screen navigates away to
        // discover.
        binding?.ivBack?.setOnClickListener {
            try {
                success = false
                job.cancel()
                MainActivity.setBack(false)
                findNavController().navigate(R.id.action_navigation_randomCallWait_to_navigation_discover)
            }catch (e: Exception){
                e.printStackTrace()
                Log.e("errorButton", "setBackButton: $Unit")
                success = false
                job.cancel()
                MainActivity.setBack(false)
                // The catch retries the same navigation once and ignores a second failure.
                runCatching { findNavController().navigate(R.id.action_navigation_randomCallWait_to_navigation_discover) }
            }
        }
    }

    internal fun performTask(timer: Timer) {
        // Any state other than "error" only prints a line; no dialog is shown.
        if (currentState == "error") {
            dialogLookUp(timer)
        } else {
            println("İşlem başarısız.")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling job stops polling and cancelling timer stops future minute ticks.
        success = false
        job.cancel()
        timer.cancel()
        MainActivity.setBack(false)
    }
}
