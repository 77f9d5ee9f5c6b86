/*
 * Runs a random-match screen in three views, chosen by updateState: cl1 while searching, cl2 while
 * waiting to call a matched user, and cl3 with rain and heartbeat animations. In step 1,
 * safeRequestRandomMatch polls the view model, and every "next" reply or error schedules the next
 * poll on one main-looper handler. A "call" reply moves to step 2, where a progress bar fills over
 * callerWaitDuration seconds and then callUser asks the view model to call the matched user. The
 * action in randomMatchResponse2 then either finishes the activity with a result intent
 * (call_success, paywall, market) or goes back to step 1. Polling is controlled by step,
 * shouldContinueRandomMatch, isActivityVisible and the saved timestamp and delay, which the
 * lifecycle methods read and reset.
 */
package com.lanrotia.lanrotia.ui.newrandom

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.ActivityNewRandomCallBinding
import com.lanrotia.lanrotia.ui.base.BaseActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VideoChatActivity
import com.lanrotia.lanrotia.ui.changeEmail.voicechat.VoiceChatActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileViewModel
import com.lanrotia.lanrotia.util.AppsFlyerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.random.Random
import kotlin.ranges.coerceIn
import kotlin.collections.random

class NewRandomCallActivity : BaseActivity() {
    private lateinit var binding: ActivityNewRandomCallBinding
    /**
     * Starts at 0, not 1, so that setupUI's updateState(1) is not swallowed by updateState's
     * equal-step early return; 1, 2 and 3 select cl1, cl2 and cl3.
     */
    var step = 0
    private val newRandomCallViewModel: NewRandomCallViewModel by viewModel()
    val userProfileViewModel: UserProfileViewModel by viewModel()
    /**
     * Pulse on imgHearth2, built only when step 3 is entered and cancelled by every later
     * updateState call.
     */
    private var heartbeatAnimatorCl3: AnimatorSet? = null
    /**
     * Pulse on imgHearth, started once in onCreate and cancelled only in onDestroy.
     */
    private var heartbeatAnimator: AnimatorSet? = null

    // Loading animasyonu için değişkenler
    private var loadingAnimator: ValueAnimator? = null

    // Yağmur efekti için animasyonlar
    private val rainAnimators = mutableListOf<ObjectAnimator>()
    /**
     * Hex colors parsed with Color.parseColor and picked at random for each drop and again on each
     * repeat.
     */
    private val rainColors = listOf("#fff4d5", "#ffe091", "#ffe194")

    /**
     * One main-looper handler for the polling posts, so removeCallbacksAndMessages(null) drops
     * every pending poll it holds at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while step 1 should keep polling; set false as soon as a match, paywall or market reply
     * arrives, and checked again when a posted poll fires.
     */
    private var shouldContinueRandomMatch = false
    /**
     * Start of the current wait between polls, in epoch milliseconds; onResume measures elapsed
     * time from it.
     */
    private var lastRequestTimestamp = 0L
    /**
     * Length of the current wait in milliseconds: 1000 on entering step 1, 3000 after an error, or
     * the server's value times 1000.
     */
    private var nextRequestDelay = 0L
    private var isActivityVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_random_call)
        // setupUI runs updateState(1), which posts the first poll 1000 ms later, so the observers
        // registered by listeners() are attached before any reply can arrive.
        setupUI()
        listeners()
        setupHeartbeatEffect()
        // İlk butona kalp efekti ekle
    }

    /**
     * Resumes polling only for the rest of the wait that was running. Example: with a 5000 ms
     * delay and a resume 3000 ms after lastRequestTimestamp, the poll is posted 2000 ms later;
     * after 6000 ms it runs at once.
     */
    override fun onResume() {
        super.onResume()
        isActivityVisible = true

        if (step == 1 && shouldContinueRandomMatch) {
            val currentTime = System.currentTimeMillis()
            val timeSinceLastRequest = currentTime - lastRequestTimestamp

            if (timeSinceLastRequest >= nextRequestDelay) {
                safeRequestRandomMatch()
            } else {
                val remainingDelay = nextRequestDelay - timeSinceLastRequest
                // On the first resume after onCreate this post lands about when updateState's own
                // post does; if both fire within 500 ms, the cooldown in safeRequestRandomMatch
                // drops the later one.
                handler.postDelayed({
                    safeRequestRandomMatch()
                }, remainingDelay)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Outside the call-wait step (2), step is forced to 1 on pause so that onResume's
        // `step == 1` check can restart polling.
        // While step is already 1, a later updateState(1) returns early and does not rebuild the
        // step 1 views.
        if (step != 2) step = 1
        isActivityVisible = false
        // Pending polls are dropped while hidden, and onResume rebuilds the wait from the saved
        // timestamp and delay; a poll that still fires returns at the isActivityVisible check.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
        // Repeats onPause's reset, which has no further effect if it was already applied.
        if (step != 2) step = 1
        isActivityVisible = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Lower bound in milliseconds between two calls that reach the view model, no matter how many
     * posts are pending.
     */
    private val activityRequestCooldownMs = 500L // Minimum time between requests
    private var lastActivityRequestTime = 0L

    /**
     * Only call site of getRandomMatchNext. The timestamp is updated only when a request goes
     * through. Example: posts firing at 1000 and 1200 ms send one request, because 200 < 500.
     */
    private fun safeRequestRandomMatch() {
        val currentTime = System.currentTimeMillis()

        // Cooldown check
        if (currentTime - lastActivityRequestTime < activityRequestCooldownMs) {
            return
        }

        // Activity state check
        if (step != 1 || !isActivityVisible || !shouldContinueRandomMatch) {
            return
        }

        lastActivityRequestTime = currentTime
        newRandomCallViewModel.getRandomMatchNext()
    }

    /**
     * Called from the button tap and from the end of the step-2 progress animation; outside step
     * 2, or before any randomMatchResponse value exists, it does nothing.
     */
    fun callUser() {
        val response = newRandomCallViewModel.randomMatchResponse.value?.body
        if (newRandomCallViewModel.randomMatchResponse.value != null && step == 2) {
            // AppsFlyer - Starting random match call
            response?.matchedUser?.uuid?.let {
                // Tracking runs only when a uuid is present, but the call request below is sent
                // even when the uuid is null.
                AppsFlyerManager.trackVideoCallStart(
                    this,
                    "random_match",
                    it
                )
            }

            newRandomCallViewModel.callRandomMatchUser(
                response?.matchedUser?.uuid
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun listeners() {
        binding.customLoadingButton.setOnClickListener {
            callUser()
        }

        binding.tvNext.setOnClickListener {
            updateState(1)
        }

        // The first reply drives polling: "next" schedules another poll, and "call" stops polling
        // and moves to step 2.
        newRandomCallViewModel.randomMatchResponse.observe(this) {
            val response = it.body
            if (response?.action == "next") {
                val nextDuration = response.nextRequestDuration
                // A null nextRequestDuration schedules nothing, so polling stops here until
                // another trigger such as onResume or tvNext.
                if (nextDuration != null) {
                    lastRequestTimestamp = System.currentTimeMillis()
                    // The server gives seconds; for example, 3 becomes a 3000 ms delay before the
                    // next poll.
                    nextRequestDelay = nextDuration * 1000L
                    shouldContinueRandomMatch = true

                    if (isActivityVisible) {
                        handler.postDelayed({
                            safeRequestRandomMatch()
                        }, nextRequestDelay)
                    }
                }
            }

            if (response?.action == "call") {
                // Polling stops before the step change so that no queued poll can fire while the
                // call wait is shown.
                shouldContinueRandomMatch = false
                handler.removeCallbacksAndMessages(null)

                response.matchedUser?.uuid?.let { userId ->
                    AppsFlyerManager.trackRandomMatchSuccess(this, userId)
                }

                // Call için bekleme süresi
                val waitDuration = response.callerWaitDuration
                if (waitDuration != null) {
                    // The wait time is stored in a companion field on VideoChatActivity; step 2 is
                    // entered only when the server sent a wait duration.
                    VideoChatActivity.waitForRandom = (
                        waitDuration
                    )
                    // cl2'ye geç ve loading animasyonunu başlat
                    updateState(2)
                }
            }
        }


        // The second reply decides how the screen ends: a call or redirect finishes with a result
        // intent, and anything else goes back to searching.
        newRandomCallViewModel.randomMatchResponse2.observe(this) { response ->
            if (response != null) {
                Log.i("mamamamama", response.action ?: "bos")
                when (response.action) {
                    "connecting" -> {
                        shouldContinueRandomMatch = false
                        response.callInfo?.let { callInfo ->
                            if (callInfo.callId != null) {
                                val intent = Intent().apply {
                                    putExtra("action", "call_success")
                                    // The calling activity gets "action" plus the call info
                                    // serialized to JSON with Gson, and it must parse that JSON
                                    // back.
                                    putExtra("callInfo", Gson().toJson(callInfo))
                                }
                                setResult(RESULT_OK, intent)
                                finish()
                            } else {
                                updateState(1)
                            }
                        }
                    }

                    "call" -> {
                        shouldContinueRandomMatch = false
                        // Unlike "connecting", this branch does not check callId; any non-null
                        // callInfo finishes the screen.
                        response.callInfo?.let { callInfo ->
                            val intent = Intent().apply {
                                putExtra("action", "call_success")
                                putExtra("callInfo", Gson().toJson(callInfo))
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }

                    "paywall" -> {
                        shouldContinueRandomMatch = false

                        val intent = Intent().apply {
                            putExtra("action", "paywall")
                            // If paywallInfo is null, Gson serializes it as the string "null".
                            putExtra("paywallInfo", Gson().toJson(response.paywallInfo))
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    "market" -> {
                        shouldContinueRandomMatch = false

                        val intent = Intent().apply {
                            putExtra("action", "market")
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    "next" -> {
                        // If the screen is already in step 1, updateState returns early and
                        // neither the poll nor the tracking event is repeated.
                        updateState(1)
                    }

                    else -> {
                        updateState(1)
                    }
                }
            }
        }

        // Any error from the view model retries after a fixed 3000 ms and turns polling back on;
        // the step is not checked here, but safeRequestRandomMatch still needs step 1.
        newRandomCallViewModel.errorMessage.observe(this) {
            lastRequestTimestamp = System.currentTimeMillis()
            nextRequestDelay = 3000L
            shouldContinueRandomMatch = true

            if (isActivityVisible) {
                handler.postDelayed({
                    safeRequestRandomMatch()
                }, nextRequestDelay)
            }
        }
    }

    /**
     * Shows cl1 and starts polling by moving from step 0 to 1, then wires the back arrow to return
     * a "cancelled" result.
     */
    private fun setupUI() {
        // Initial UI setup

        updateState(1)

        binding.ivBack.setOnClickListener {
            val intent = Intent().apply {
                putExtra("action", "cancelled")
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCustomLoadingAnimation(durationInSeconds: Int) {
        try {
            // Doluluk barını sıfırla
            val layoutParams = binding.loadingProgress.layoutParams
            layoutParams.width = 0
            binding.loadingProgress.layoutParams = layoutParams

            // Container genişliğini al
            val containerWidth = binding.customLoadingButton.width
            if (containerWidth <= 0) {
                // View henüz render edilmemişse, bir sonraki çizim döngüsünde animasyonu başlat
                binding.customLoadingButton.post {
                    animateProgress(binding.customLoadingButton.width, durationInSeconds)
                }
            } else {
                animateProgress(containerWidth, durationInSeconds)
            }

        } catch (e: Exception) {
            // Hata durumunda loglama yapıyoruz
            e.printStackTrace()
        }
    }

    /**
     * Animates loadingProgress from width 0 to containerWidth in a straight line. Example: 10
     * seconds over 300 px gives 30 px per second. A finish while still in step 2 triggers
     * callUser.
     */
    private fun animateProgress(containerWidth: Int, durationInSeconds: Int) {
        // Önceki animasyonu iptal et
        loadingAnimator?.cancel()
        // The old animator is cancelled first, and then its listeners are removed so that its
        // callbacks cannot act on the new bar.
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.removeAllUpdateListeners()

        // Yeni animasyonu oluştur
        loadingAnimator = ValueAnimator.ofInt(0, containerWidth).apply {
            // The duration comes in seconds and is converted to milliseconds.
            duration = durationInSeconds * 1000L
            interpolator = LinearInterpolator() // Sabit hız için LinearInterpolator kullanıyoruz

            addUpdateListener { animation ->
                // Animasyon değerini güncelliyoruz
                val value = animation.animatedValue as Int
                val layoutParams = binding.loadingProgress.layoutParams
                layoutParams.width = value
                binding.loadingProgress.layoutParams = layoutParams
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The step is checked because the screen may have left step 2 while the bar
                    // was filling.
                    if (step == 2) {
                        // Bekleme süresi dolduğunda call API'sini çağır
                        callUser()
                    }
                }

                // Clearing the field marks that no loading animation is running.
                override fun onAnimationCancel(animation: Animator) {
                    // Animasyon iptal edildiğinde null yapıyoruz
                    loadingAnimator = null
                }
            })
        }

        // Animasyonu başlatıyoruz
        loadingAnimator?.start()
    }

    /**
     * Puts a radial gradient oval behind imgHearth and pulses it forever, with scale 1 → 1.2 → 1
     * and alpha 0.7 → 1 → 0.7 in each 800 ms cycle. Errors are only printed.
     */
    private fun setupHeartbeatEffect() {
        try {
            // Gradient kalp efekti için background drawable oluştur
            val gradientDrawable = GradientDrawable().apply {
                colors = intArrayOf(
                    0x80FFECBA.toInt(), // İzlediğimiz renk
                    0x40FFECBA.toInt(), // Sönük versiyonu
                    0x00FFECBA.toInt()  // Şeffaf versiyonu
                )
                gradientType = GradientDrawable.RADIAL_GRADIENT
                // GradientDrawable reads this radius in pixels, so the glow's apparent size varies
                // with screen density.
                gradientRadius = 200f
                shape = GradientDrawable.OVAL
            }

            // imgHearth için background drawable'ı ayarla
            binding.imgHearth.background = gradientDrawable
            binding.imgHearth.elevation = 8f

            val scaleX = ObjectAnimator.ofFloat(binding.imgHearth, "scaleX", 1f, 1.2f, 1f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            val scaleY = ObjectAnimator.ofFloat(binding.imgHearth, "scaleY", 1f, 1.2f, 1f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            val alpha = ObjectAnimator.ofFloat(binding.imgHearth, "alpha", 0.7f, 1f, 0.7f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            heartbeatAnimator = AnimatorSet().apply {
                playTogether(scaleX, scaleY, alpha)
                // AnimatorSet's duration overrides each child's duration, so all three properties
                // share the same 800 ms cycle.
                duration = 800
                interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            }

            heartbeatAnimator?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pulse as setupHeartbeatEffect but on imgHearth2, with scale only and no background or
     * alpha change; updateState and onDestroy cancel it.
     */
    private fun setupHeartbeatEffectForCl3() {
        try {
            val scaleX = ObjectAnimator.ofFloat(binding.imgHearth2, "scaleX", 1f, 1.2f, 1f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            val scaleY = ObjectAnimator.ofFloat(binding.imgHearth2, "scaleY", 1f, 1.2f, 1f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            heartbeatAnimatorCl3 = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
                duration = 800
                interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            }

            heartbeatAnimatorCl3?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears old drops first so that repeated calls do not stack animations. It then adds 10 drops
     * toward profileImage1 and 10 toward profileImage2, all starting from the heart.
     */
    private fun setupRainEffect() {
        try {
            // Önceki yağmur animasyonlarını durdur
            stopRainEffect()

            // İki profil arasına yağmur efekti ekle
            val container = binding.cl3

            // Container görünür olduğunda center noktalarını hesapla
            container.post {
                // imgHearth2'den başlayarak center noktalarını al
                val heartCenter = getViewCenter(binding.imgHearth2)
                val profile1Center = getViewCenter(binding.profileImage1)
                val profile2Center = getViewCenter(binding.profileImage2)

                // Kalpten Profile1'e her biri için 10'ar adet damla ekle
                repeat(10) {
                    createRainDrop(container, heartCenter, profile1Center, isUpward = true)
                }

                // Kalpten Profile2'ye her biri için 10'ar adet damla ekle
                repeat(10) {
                    createRainDrop(container, heartCenter, profile2Center, isUpward = false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the view's center in window pixels. Example: a view at (100, 200) that is 80×40
     * gives (140, 220).
     */
    private fun getViewCenter(view: View): Pair<Float, Float> {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val centerX = location[0] + view.width / 2f
        val centerY = location[1] + view.height / 2f

        return Pair(centerX, centerY)
    }

    /**
     * Builds one drop that moves from startCenter's y to endCenter's y, again and again, near
     * startCenter's x.
     */
    private fun createRainDrop(
        container: ConstraintLayout,
        startCenter: Pair<Float, Float>,
        endCenter: Pair<Float, Float>,
        isUpward: Boolean
    ) {
        try {
            val rainDrop = View(this)

            // Küçük ve daha az yayvan damlacık boyutları
            val width = if (Random.nextBoolean()) 2 else 3  // Çok daha ince genişlik
            val height = if (Random.nextBoolean()) 5 else 10 // Orta boy yükseklik

            // Sizes are in dp, converted with the screen density. Example: at density 2.0 a 3×10
            // dp drop is 6×20 px, with a 3 px corner radius.
            val widthPx = (width * resources.displayMetrics.density).toInt()
            val heightPx = (height * resources.displayMetrics.density).toInt()

            val color = rainColors.random()

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor(color))
                cornerRadius = (widthPx / 2).toFloat() // Köşeleri daha yuvarlak
            }

            rainDrop.background = drawable

            val layoutParams = ConstraintLayout.LayoutParams(widthPx, heightPx)
            rainDrop.layoutParams = layoutParams
            // Index 0 puts the drop first among cl3's children, so it is drawn beneath the profile
            // images and the heart.
            container.addView(rainDrop, 0)

            // Başlangıç pozisyonunu rastgele yapalım (x ekseninde +-50px)
            val randomOffset = Random.nextInt(-50, 51)
            // Adds ±50 px of jitter around the start x and clamps it so the drop stays inside cl3.
            // Example: center 20, offset −50 and width 6 give −33, which is clamped to 0. If cl3
            // is narrower than the drop, the range is empty and coerceIn throws, which the catch
            // below handles.
            rainDrop.x = ((startCenter.first + randomOffset) - widthPx / 2f).coerceIn(
                0f,
                (container.width - widthPx).toFloat()
            )

            // Animasyon için parametreler
            val duration = Random.nextLong(1500, 3000)

            // Y ekseninde hareket (Start'dan bitiş noktasına)
            val startY = startCenter.second
            val endY = endCenter.second

            // Y animasyonu
            val moveAnimator = ObjectAnimator.ofFloat(rainDrop, "y", startY, endY).apply {
                this.duration = duration
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                // Her tekrarda yeni rastgele x pozisyonu
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                        val newRandomOffset = Random.nextInt(-50, 51)
                        val newX = (startCenter.first + newRandomOffset) - widthPx / 2f
                        // Each pass starts at a new jittered x within the same clamp.
                        rainDrop.x = newX.coerceIn(0f, (container.width - widthPx).toFloat())

                        // Her tekrarda rastgele bir renk seç
                        val newColor = rainColors.random()
                        // The drawable belongs only to this drop, so recoloring it changes only
                        // this drop.
                        drawable.setColor(Color.parseColor(newColor))
                    }
                })
            }

            // Kept in the list so that stopRainEffect can cancel it, since it repeats forever.
            rainAnimators.add(moveAnimator)
            moveAnimator.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels every rain animator and removes the drop views from cl3, telling drops apart by
     * their GradientDrawable background and excluding the listed layout ids.
     */
    private fun stopRainEffect() {
        try {
            // Animasyonları iptal et
            for (animator in rainAnimators) {
                animator.cancel()
            }
            rainAnimators.clear()

            // Tüm yağmur damlalarını temizle
            val container = binding.cl3
            // Children are collected first and removed afterwards, because removing by index
            // inside the loop would shift later children and skip some.
            val childViewsToRemove = mutableListOf<View>()

            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child.background is GradientDrawable &&
                    child.id != R.id.imgHearth2 &&
                    child.id != R.id.profileImage1 &&
                    child.id != R.id.profileImage2 &&
                    child.id != R.id.img2) {
                    childViewsToRemove.add(child)
                }
            }

            for (child in childViewsToRemove) {
                container.removeView(child)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateState(newStep: Int) {
        if (newStep == step) {
            return
        }

        step = newStep

        // Loading animasyonunu tamamen temizle
        loadingAnimator?.cancel()
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.removeAllUpdateListeners()
        loadingAnimator = null

        // Yağmur efektini temizle (eğer aktifse)
        stopRainEffect()

        heartbeatAnimatorCl3?.cancel()
        heartbeatAnimatorCl3 = null

        step = newStep

        // All three containers are hidden first, and then only the one for the new step is shown.
        binding.cl1.visibility = View.GONE
        binding.cl2.visibility = View.GONE
        binding.cl3.visibility = View.GONE

        if (step == 1) {
            binding.cl1.visibility = View.VISIBLE
            lastRequestTimestamp = System.currentTimeMillis()
            // The first poll of a new search comes 1000 ms after entering step 1.
            nextRequestDelay = 1000L
            shouldContinueRandomMatch = true
            AppsFlyerManager.trackRandomMatchStart(this)
            // Yeni isteği activity ye göre güvenli başlat
            if (isActivityVisible) {
                Handler(Looper.getMainLooper()).postDelayed({
                    safeRequestRandomMatch()
                }, nextRequestDelay)
            }
        }

        if (step == 2) {
            shouldContinueRandomMatch = false
            // Pending polls are cleared so that no search request fires during the call wait.
            handler.removeCallbacksAndMessages(null)

            val response = newRandomCallViewModel.randomMatchResponse.value?.body

            // The matched user's info is fetched by uuid, and an empty string is sent when the
            // reply has none.
            updateUserObject(
                response?.matchedUser?.uuid ?: ""
            )

            Glide.with(binding.ivProfile.context)
                .load(response?.matchedUser?.profile?.image)
                .fitCenter()
                .override(1080)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.ivProfile)

            Glide.with(binding.ivProfile.context)
                .load(response?.matchedUser?.profile?.image)
                .fitCenter()
                .override(1080)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.profileImage1)

            // profileImage2 shows the signed-in user's own image, opposite the matched user in
            // profileImage1.
            Glide.with(binding.ivProfile.context)
                .load(userProfileViewModel.userManager.currentUser?.info?.profile?.image)
                .fitCenter()
                .override(1080)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(binding.profileImage2)

            binding.tvName.text = response?.matchedUser?.userName
            binding.tvCountry.text =
                response?.matchedUser?.profile?.country

            // Bekleme süresi kadar custom loading animasyonu başlat
            val waitDuration = response?.callerWaitDuration
            if (waitDuration != null) {
                // callerWaitDuration is in seconds; animateProgress converts it to milliseconds.
                startCustomLoadingAnimation(waitDuration) // Bekleme süresi kadar doluluk animasyonu başlar
            }

            binding.cl2.visibility = View.VISIBLE

        }
        // Step 3 stops polling and starts the cl3 rain and pulse, which any later step change
        // removes.
        if (step == 3) {
            shouldContinueRandomMatch = false
            handler.removeCallbacksAndMessages(null)
            binding.cl3.visibility = View.VISIBLE

            // Yağmur efektini ekle
            setupRainEffect()
            // Ortadaki kalbe nabız efekti ekle
            setupHeartbeatEffectForCl3()
        }
    }

    /**
     * Requests the user's profile through sharedViewModel and stores its info in a companion field
     * on VoiceChatActivity when the callback runs.
     */
    private fun updateUserObject(userId: String) {
        // SharedViewModel'den API çağrısını başlat
        sharedViewModel.userInfo(
            userId,
            { userProfile ->
                VoiceChatActivity.targetUserInfo = (
                    userProfile.info
                )
            }
        )
    }

    /**
     * Stops polling and every animation before super.onDestroy, so that no infinite animator or
     * posted poll keeps running after the screen is gone.
     */
    override fun onDestroy() {
        shouldContinueRandomMatch = false
        heartbeatAnimator?.cancel()
        heartbeatAnimatorCl3?.cancel()
        loadingAnimator?.cancel()
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.removeAllUpdateListeners()

        stopRainEffect() // Yağmur efektini temizle
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Sends the same "cancelled" result as the back arrow; setResult must come before super,
     * because super finishes the activity.
     */
    override fun onBackPressed() {
        // Android sistem geri tuşu için de aynı işlemi yapalım
        val intent = Intent().apply {
            putExtra("action", "cancelled")
        }
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }
}
