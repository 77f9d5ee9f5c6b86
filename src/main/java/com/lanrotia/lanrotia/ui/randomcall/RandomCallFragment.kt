/*
 * Runs an incoming random-call screen for one matched user whose profile, id and free-call figures
 * arrive as fragment arguments. Accepting, or the countdown reaching zero, requests that user's
 * info. If the user is connected, an accept request follows, and its result launches
 * RandomVideoCallActivity with the call's channel, token and heartbeat values. Every exit path
 * cancels timerScope and sets success to false. That flag also silences the six-second join loop
 * that error responses start.
 */
package com.lanrotia.lanrotia.ui.randomcall

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentRandomCallBinding
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.UserManager
import com.lanrotia.lanrotia.util.loadUrl
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import java.time.LocalDate
import java.time.Period
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RandomCallFragment : Fragment() {

  private lateinit var binding: FragmentRandomCallBinding
  private val randomCallViewModel: RandomCallViewModel by viewModel()
  private val userManager: UserManager by inject()
  /**
   * Once this scope is cancelled it stays cancelled, so the countdown cannot be restarted on this
   * fragment instance.
   */
  private val timerScope = CoroutineScope(Dispatchers.Main)
  /**
   * Holds the join loop so that only one runs at a time and onDestroy can stop it.
   */
  private var newCallJob: Job? = null

  /**
   * The first cycle counts down from 6; after each zero setTimer resets it to 8.
   */
  private var remainingTime = 6 // başlangıç zamanı
  private var incomingCall: ImageView? = null
  private lateinit var dialog: Dialog
  /**
   * True while the screen waits for a decision. Each exit path sets it false, and the join loop
   * checks it before every joinRandomCall.
   */
  private var success = true

  private var freeCallDuration: Int? = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentRandomCallBinding.inflate(layoutInflater)

    // Ripple animasyonu başlat
    val ripple = binding.animations
    val rippleS = binding.animationsS
    // The no-argument Handler uses the calling thread's looper, which is the main thread here. It
    // shows the incoming-call icon three seconds after creation.
    val mHandler = Handler()
    ripple.startRippleAnimation()
    rippleS.startRippleAnimation()

    mHandler.postDelayed(
      {
        incomingCall()
      }, 3000
    )

    // The host must be MainActivity; any other host makes this cast throw.
    val activity = activity as MainActivity
    val ivWomanInRandom = activity.binding.ivWomanInRandom
    ivWomanInRandom?.visibility = View.GONE

    dialog = Dialog(requireContext())
    val rlLoading = binding.rlLoading
    rlLoading.notShow()

    setRandomUserInfo()
    acceptRandomCall()
    declineRandomCall()
    setBackButton()
    observeError()
    observeAccept()
    setTimer()

    return binding.root
  }

  /**
   * Both axes scale together over 400 ms. The values 0, 1, 1 are spread evenly over that time, so
   * the icon reaches full size at about 200 ms and then holds.
   */
  private fun incomingCall() {
    val scaleDown = AnimatorSet()
    scaleDown.duration = 400
    scaleDown.interpolator = AccelerateDecelerateInterpolator()

    val rl: MutableList<Animator> = ArrayList()
    rl.add(ObjectAnimator.ofFloat(incomingCall, "ScaleX", 0f, 1f, 1f))
    rl.add(ObjectAnimator.ofFloat(incomingCall, "ScaleY", 0f, 1f, 1f))
    scaleDown.playTogether(rl)
    incomingCall?.visibility = View.VISIBLE
    scaleDown.start()
  }

  private fun setRandomUserInfo() {
    val country = arguments?.getString("country")
    // Bundle.getInt gives 0 for a missing key, so these numbers are null only when the fragment
    // has no arguments at all.
    val date = arguments?.getInt("date")
    val image = arguments?.getString("image")
    val month = arguments?.getInt("month")
    val year = arguments?.getInt("year")
    val userName = arguments?.getString("username")
    val count = arguments?.getInt("remainingFreeCallCount")
    val durationInSecs = arguments?.getInt("freeCallDurationInSecs")
    freeCallDuration = durationInSecs

    if (country != null) {
      binding.txtLocation.text = country
    }

    val now = LocalDate.now()

    if (date != null && year != null && month != null) {
      val birthDate = LocalDate.of(year, month, date)
      val age = calculateAge(birthDate, now)
      binding.txtAge.text = age.toString()
    }

    binding.ivUserProfile.loadUrl(image.toString())
    binding.txtUserName.text = userName.toString()

    val text = getString(R.string.free_call_duration_decs)
    // Every run of digits in the resource text is replaced by the value. A template reading "60
    // seconds" with a duration of 30 becomes "30 seconds", and a template with two numbers would
    // have both become 30.
    val pattern = Regex("\\d+")
    val modifiedText = pattern.replace(text, durationInSecs.toString())

    val text2 = getString(R.string.free_call_duration_count)
    val modifiedText2 = pattern.replace(text2, count.toString())

    binding.txtFreeCallDesc.text = modifiedText
    binding.txtLastFreeCount.text = modifiedText2

    if (count != null) {
      if (count == 0) {
        binding.txtFreeCallDesc.notShow()
        binding.txtLastFreeCount.notShow()
      }
    }
  }

  /**
   * Second stage of accepting. The info is stored on RandomVideoCallActivity before any check, so
   * it is overwritten even when the call is abandoned. A null result or an unconnected user stops
   * the countdown and returns to the waiting screen.
   */
  private fun observeAccept() {

    randomCallViewModel.getUserInfo.observe(viewLifecycleOwner) {
      RandomVideoCallActivity.targetUserInfo = it?.info

      if (it != null) {
        if (it.info?.profile?.connected == true) {
          val id = arguments?.getString("id")
          randomCallViewModel.acceptRandomCall(id.toString())
        } else {
          binding.rlLoading.notShow()
          timerScope.cancel()
          success = false
          findNavController().navigate(R.id.navigation_randomCallWait)
        }
      } else {
        binding.rlLoading.notShow()
        timerScope.cancel()
        success = false
        findNavController().navigate(R.id.navigation_randomCallWait)
      }
    }

    randomCallViewModel.acceptRandomCall.observe(viewLifecycleOwner) {
      if (it != null) {
        success = false
        timerScope.cancel()
        binding.rlLoading.notShow()

        // The accept button set lock to false; it becomes true again three seconds after a
        // successful accept.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
          {
            randomCallViewModel.lock = true
          }, 3000
        )

        // Tracking is skipped when MainActivity.mp is null. The event name doubles as the JSON
        // key, with the target user's id as its value.
        val confirmPurchase = JSONObject()
        confirmPurchase.put("Accept Random Call", it.body.toUserUuid.toString())
        if (MainActivity.mp != null) {
          MainActivity.mp?.track("Accept Random Call", confirmPurchase)
        }
        val intent = Intent(requireContext(), RandomVideoCallActivity::class.java)
        intent.putExtra("agoraChannelName", it?.body?.channelName)
        intent.putExtra("agoraToken", it?.body?.token)
        intent.putExtra("agoraUid", it?.body?.uid)
        intent.putExtra("callerId", it?.body?.toUserUuid)
        Log.e("user", "observeAccept Caller: ${it?.body?.toUserUuid}")
        Log.e("user", "observeAccept My: ${userManager.currentUser?.info?.id}")
        intent.putExtra("callId", it?.body?.callId.toString())
        intent.putExtra("isIncoming", true)
        intent.putExtra("isCall", 1)
        intent.putExtra("remainingFreeCallCount", arguments?.getInt("remainingFreeCallCount"))
        intent.putExtra("freeCallDurationInSecs", freeCallDuration)
        intent.putExtra("heartbeatInterval", it?.body?.heartbeatInterval)
        intent.putExtra("heartbeatTimeoutCount", it?.body?.heartbeatTimeoutCount)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Clearing the LiveData keeps an observer attached later from receiving this result again
        // and starting a second call activity.
        randomCallViewModel.acceptRandomCall.postValue(null)
      }
    }
  }

  private fun acceptRandomCall() {
    // Only starts the chain; the accept itself is sent from observeAccept once the user-info
    // result shows the user connected.
    binding.btnAcceptRandom.setOnClickListener {
      binding.rlLoading.show()
      randomCallViewModel.userInfo(arguments?.getString("id").toString())
      randomCallViewModel.lock = false
    }
  }

  private fun declineRandomCall() {
    // Setting success to false also keeps any running join loop from calling joinRandomCall.
    binding.btnNextRandom.setOnClickListener {
      val id = arguments?.getString("id")
      val confirmPurchase = JSONObject()
      confirmPurchase.put("Reject Random Call", id.toString())
      if (MainActivity.mp != null) {
        MainActivity.mp?.track("Reject Random Call", confirmPurchase)
      }
      binding.rlLoading.notShow()
      timerScope.cancel()
      success = false
      findNavController().navigate(R.id.navigation_randomCallWait)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setTimer() {
    // Trace: the text shows 6, then 5 through 0 a second apart. At 0 user info is requested and
    // the counter is reset to 8, so the next shown value is 7 and the next zero comes eight
    // seconds later. The loop ends only when timerScope is cancelled.
    timerScope.launch {
      binding.txtTimeCount.text = remainingTime.toString()
      if (remainingTime == 0) {
        remainingTime = 8
      }
      delay(1000L) // 1 second delay
      while (true) {
        remainingTime--
        binding.txtTimeCount.text = remainingTime.toString()
        if (remainingTime == 0) {
          // This reuses the accept path: observeAccept sends the accept request if the user is
          // connected, or returns to the waiting screen if not.
          randomCallViewModel.userInfo(arguments?.getString("id").toString())
        }
        if (remainingTime == 0) {
          remainingTime = 8
        }
        delay(1000L) // 1 second delay
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setBackButton() {
    binding.ivBack.setOnClickListener {
      binding.rlLoading.notShow()
      // The catch retries the navigate once and ignores a second failure.
      try {
        timerScope.cancel()
        success = false
        findNavController().navigate(R.id.action_navigation_randomcall_to_navigation_discover)
      } catch (e: Exception) {
        timerScope.cancel()
        success = false
        runCatching {
          findNavController().navigate(R.id.action_navigation_randomcall_to_navigation_discover)
        }
      }
    }
  }

  private fun observeError() {

    randomCallViewModel.errorResponse.observe(viewLifecycleOwner) {
      // Every error response starts the six-second join loop if it is not already running, before
      // the code is checked. A "3013" code with a free call still available keeps that loop.
      sendNewCallRequest()
      if (it == "3013") {

        // Observers already run on the main thread, so runOnUiThread executes this block at once.
        requireActivity().runOnUiThread {
          val activity = activity as MainActivity
          activity.bottomMarketDialog(
            requireActivity(),
            "You have finished your free credits for random call",
            "",
            null,
            "random-join"
          )
        }

        // With a free call left, this call returns at once because the loop started above is still
        // active. If success was already false, both loops are cancelled as soon as they are made.
        if (userManager.currentUser?.info?.account?.canMakeFreeRandomCall == true) {
          sendNewCallRequest()
        } else {
          binding.rlLoading.notShow()
          timerScope.cancel()
          success = false
          val intent = Intent(requireContext(), MainActivity::class.java)
          startActivity(intent)
        }
      }
    }

    // Any accept error, whatever its code, stops the countdown and returns to the waiting screen;
    // only "209" also shows the no-credit dialog.
    randomCallViewModel.errorAcceptResponse.observe(
      viewLifecycleOwner
    ) {

      if (it == "209") {
        requireActivity().runOnUiThread {
          val activity = activity as MainActivity?
          activity?.bottomMarketDialog(
            requireActivity(),
            getString(R.string.text_no_kredi),
            null,
            "0",
            "random-cant-call"
          )
        }
      }

      timerScope.cancel()
      success = false
      binding.rlLoading.notShow()
      findNavController().navigate(R.id.navigation_randomCallWait)
    }
  }

  private fun sendNewCallRequest() {
    if (newCallJob?.isActive == true) return
    // This local scope shadows the field, so cancelling the fragment's timerScope never stops this
    // loop. It stops when success is already false at the time of the call, or at onDestroy.
    val timerScope = CoroutineScope(Dispatchers.Main)
    val timerJob = timerScope.launch {
      while (true) {
        if (!isActive) break
        // The first joinRandomCall comes six seconds after the loop starts, then one every six
        // seconds while success stays true.
        delay(6000L)
        if (success) {
          randomCallViewModel.joinRandomCall()
        }
      }
    }

    // Stored before the success check so onDestroy can cancel it as well.
    newCallJob = timerJob

    // Eğer başka bir nedenle sayaç durdurulmak istenirse
    if (!success) {
      timerJob.cancel()
      timerScope.cancel()
    }
  }

  /**
   * Stops both coroutine loops and marks the screen finished, so neither loop calls the view model
   * after the fragment is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    newCallJob?.cancel()
    binding.rlLoading.notShow()
    timerScope.cancel()
    success = false
  }

  /**
   * Counts full years only: a birthday still one day ahead in the current year gives one less than
   * the difference of the year numbers.
   */
  private fun calculateAge(birthDate: LocalDate, currentDate: LocalDate): Int {
    val period = Period.between(birthDate, currentDate)
    return period.years
  }

  override fun onResume() {
    super.onResume()
    MainActivity.setScreenStatus("RandomCallFragment-In")
  }

  override fun onPause() {
    super.onPause()
    MainActivity.setScreenStatus("RandomCallFragment-Out")
  }
}
