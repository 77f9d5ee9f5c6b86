package com.lanrotia.lanrotia.ui.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.FragmentDiscoverBinding
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.json.JSONObject

class DiscoverFragment : BaseFragment() {
    companion object{
        var fragment:BaseFragment?=null
    }
    internal var binding: FragmentDiscoverBinding? = null
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    
    // Boho Club animasyon değişkenleri
    private var heartbeatAnimator: AnimatorSet? = null
    private var isAnimationRunning = false
    private var rainAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private var effectsHandler = Handler(Looper.getMainLooper())
    
    private fun setCustomKeyFirebase() {
        // toString on a null value gives "null", so a missing user is stored as that text rather
        // than skipped.
        crashlytics.setCustomKey("userId", userManager.getCurrentUser()?.info?.id.toString())
        crashlytics.setCustomKey("userName", userManager.getCurrentUser()?.info?.userName.toString())
        crashlytics.setCustomKey("agoraUid", userManager.getCurrentUser()?.info?.agoraUid.toString())
        
        // MODEL and RELEASE are platform fields; the fallback only applies if they are null.
        crashlytics.setCustomKey("deviceModel", android.os.Build.MODEL ?: "Unknown")
        crashlytics.setCustomKey("androidVersion", android.os.Build.VERSION.RELEASE ?: "Unknown")
    }

    private fun observeStreamChecks() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // flowWithLifecycle also pauses it below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModels.watchCheckStream
                .flowWithLifecycle(lifecycle)
                .onEach { onWatchCheckStreamResult(it) }
                .launchIn(this)
        }
    }
    
    internal fun handleWatchStreamError(errorBody: String?) {
        try {
            // A null body gives a null message, and the dialog then shows an empty message;
            // malformed JSON or missing keys throw and no dialog is shown.
            val errorJson = errorBody?.let { JSONObject(it) }
            val errorMessage = errorJson?.getJSONObject("header")?.getJSONObject("error")?.getString("message")
            
            showDialog(title = getString(R.string.app_name), message = "${errorMessage.orEmpty()}") {
                // Closing the dialog reloads the stream list.
                viewModel.getAllStream()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeNormalStream() {
        // Uses the fragment's own lifecycleScope, so this collection outlives the view and keeps
        // running until the fragment is destroyed.
        lifecycleScope.launch {
            viewModels.watchStream.collect { onWatchStreamResult(it) }
        }
    }


    private fun sendBohoOneToOne() {
        binding?.txtOneToOneNew?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_navigation_discover_to_oneToOneFragment)
        }
        binding?.bohoClub?.setOnClickListener {
            (activity as MainActivity?)?.randomCall()
        }
        
        // Campaigns butonu
        binding?.txtCampaignsNew?.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(R.id.action_navigation_discover_to_campaignsFragment)
        }


    }
    

    
    // Boho Club efektlerini etkinleştir (kalp atışı)
    private fun startBohoClubEffects() {
        try {
            Log.d("DiscoverFragment", "startBohoClubEffects() çağrıldı")
            

            // Kalp atışı efektini başlat
            setupHeartbeatEffectForBohoClub()
            
            // Animasyon durumunu güncelle
            isAnimationRunning = true
            
            Log.d("DiscoverFragment", "Kalp atışı efekti başlatıldı")
            
            // The delayed task captures this fragment; if it fires after detach, requireActivity
            // throws, and this try block does not cover it because it runs later.
            effectsHandler.postDelayed({
                Log.d("DiscoverFragment", "Efektler durduruluyor - 5000ms (5 saniye)")
                requireActivity().runOnUiThread {
                }
            }, 5000L)

            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "startBohoClubEffects error: ${e.message}")
            e.printStackTrace()
        }
    }
    
    // Sadece efektleri temizle
    private fun cleanupEffectsOnly() {
        try {
            Log.d("DiscoverFragment", "cleanupEffectsOnly başlıyor")
            
            // Kalp atışı animasyonunu durdur
            heartbeatAnimator?.cancel()
            heartbeatAnimator = null
            isAnimationRunning = false
            
            Log.d("DiscoverFragment", "Kalp atışı animasyonu durduruldu")
            
            // Yağmur animasyonlarını durdur
            rainAnimators.forEach { animator ->
                animator.cancel()
            }
            Log.d("DiscoverFragment", "${rainAnimators.size} yağmur animasyonu durduruldu")
            // Cleared after cancelling so a later cleanup does not cancel the same animators
            // again.
            rainAnimators.clear()
            
            // llSpecialButtons içindeki yağmur elementlerini temizle
            binding?.llSpecialButtons?.let { container ->
                val viewsToRemove = mutableListOf<View>()
                // Matching views are collected first and removed afterwards; removing inside this
                // loop would shift the child indices and skip views.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    // Only children tagged this way are removed, so other views in
                    // llSpecialButtons are untouched.
                    if (child.tag == "boho_rain_drop") {
                        viewsToRemove.add(child)
                    }
                }
                
                viewsToRemove.forEach { view ->
                    container.removeView(view)
                }
                
                Log.d("DiscoverFragment", "${viewsToRemove.size} yağmur damlası temizlendi")
            }
            
            // RandomLogo orijinal durumuna getir
            binding?.randomLogo?.let { imageView ->
                imageView.background = null
                imageView.elevation = 0f
                // Must match the scale the heartbeat started from, or the logo stays at whatever
                // frame cancel left it on.
                imageView.scaleX = 1.68f // Orijinal scale
                imageView.scaleY = 1.68f
                imageView.alpha = 1.0f // Orijinal alpha
                
                Log.d("DiscoverFragment", "RandomLogo orijinal durumuna getirildi")
            }
            
            Log.d("DiscoverFragment", "cleanupEffectsOnly tamamlandı - güvenli cleanup yapıldı")
            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "cleanupEffectsOnly error: ${e.message}")
            e.printStackTrace()
        }
    }
    
    // Kalp atışı efekti kurulum (randomLogo ImageView)
    private fun setupHeartbeatEffectForBohoClub() {
        try {
            binding?.randomLogo?.apply {
                // The current scale is captured so the pulse returns to where it started; if a
                // pulse is already running, the captured value may be mid-animation.
                val originalScaleX = scaleX
                val originalScaleY = scaleY
                
                // Büyüme animasyonu
                val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", originalScaleX, originalScaleX + 0.3f, originalScaleX)
                scaleUpX.repeatCount = ObjectAnimator.INFINITE
                scaleUpX.repeatMode = ObjectAnimator.RESTART
                
                val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", originalScaleY, originalScaleY + 0.3f, originalScaleY)
                scaleUpY.repeatCount = ObjectAnimator.INFINITE
                scaleUpY.repeatMode = ObjectAnimator.RESTART
                
                // Alpha animasyonu (saydamlık)
                val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.7f, 1.0f, 0.7f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                
                // AnimatorSet oluştur
                heartbeatAnimator = AnimatorSet().apply {
                    playTogether(scaleUpX, scaleUpY, alphaAnimator)
                    // Duration set on the set applies to every child, so all three animators share
                    // one 800 ms cycle and stay in step.
                    duration = 800L // Kalp atışı hızı
                    interpolator = AccelerateDecelerateInterpolator()
                }
                
                heartbeatAnimator?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // Yağmur efekti kurulum - bohoClub merkezinden yağmur damlaları
    private fun setupRainEffectForBohoClub() {
        try {
            Log.d("DiscoverFragment", "setupRainEffectForBohoClub başlıyor")
            // Drops are added to the root, which must be a CoordinatorLayout; any other root type
            // stops the effect here.
            val container = binding?.root as? CoordinatorLayout
            val bohoClub = binding?.bohoClub
            if (container == null || bohoClub == null) {
                Log.e("DiscoverFragment", "Ana container veya bohoClub null - mainContainer=$container, bohoClub=$bohoClub")
                return
            }
            
            Log.d("DiscoverFragment", "Ana container ve bohoClub hazır")
            
            // randomLogo çizildikten sonra bohoClub pozisyonunu hesapla
            binding?.randomLogo?.let { logo ->
                Log.d("DiscoverFragment", "randomLogo bulundu, pozisyon hesaplanıyor")
                logo.post {
                    try {
                        // Runs in a post so bohoClub has been laid out; before layout its width,
                        // height and window position are zero and the center check below would
                        // reject it.
                        val location = IntArray(2)
                        bohoClub.getLocationInWindow(location)
                        
                        // Center in window coordinates, e.g. left 100 and width 300 give centerX =
                        // 100 + 150 = 250.
                        val centerX = location[0] + bohoClub.width / 2f
                        val centerY = location[1] + bohoClub.height / 2f
                        
                        Log.d("DiscoverFragment", "BohoClub pozisyonu: centerX=$centerX, centerY=$centerY")
                        
                        // Geçerli pozisyon kontrolü
                        if (centerX <= 0 || centerY <= 0) {
                            Log.e("DiscoverFragment", "Geçersiz pozisyon değerleri!")
                            return@post
                        }
                        
                        // İlk yağmuru hemen başlat (test için)
                        for (i in 0 until 5) {
                            createRainDropForBoho(container, centerX, centerY, true) // Yukarı taşıyan damla
                        }
                        for (i in 0 until 5) {
                            createRainDropForBoho(container, centerX, centerY, false) // Aşağı düşen damla
                        }
                        Log.d("DiscoverFragment", "10 yağmur damlası oluşturuldu (test)")
                        
                    } catch (e: Exception) {
                        Log.e("DiscoverFragment", "Pozisyon hesaplama hatası: ${e.message}")
                    }
                }
            } ?: Log.e("DiscoverFragment", "randomLogo bulunamadı!")
            
        } catch (e: Exception) {
            Log.e("DiscoverFragment", "setupRainEffectForBoho error: ${e.message}")
            e.printStackTrace()
        }
    }

}
