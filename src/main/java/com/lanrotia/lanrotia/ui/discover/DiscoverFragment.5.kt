package com.lanrotia.lanrotia.ui.discover

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.ui.base.BaseFragment
import com.lanrotia.lanrotia.ui.chatdetail.ChatDetailFragment
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.ui.userProfile.UserProfileFragment
import com.lanrotia.lanrotia.util.StreamManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscoverFragment : BaseFragment() {

    private var isAnimationRunning = false
    private var streamManager: StreamManager? = null
    private lateinit var effectsHandler: Handler
    private var rainAnimators = mutableListOf<ObjectAnimator>()
    private val rainColors = listOf("#9D4EDD", "#7209B7", "#480CA8", "#B5451B", "#C44536", "#2A9D8F", "#E76F51", "#F4A261", "#9B59B6", "#3498DB", "#E91E63", "#FF9800")

    /**
     * Adds one animated drop under the other children of the container. The container must already
     * be laid out, because its width and height set the clamping bounds. If it is too narrow,
     * coerceIn gets a maximum below its minimum and throws; the catch below swallows that, so no
     * drop is animated.
     */
    private fun createRainDropForBoho(container: CoordinatorLayout, centerX: Float, centerY: Float, isUpward: Boolean) {
        try {
            Log.d("DiscoverFragment", "createRainDropForBoho çağrıldı - isUpward=$isUpward")

            val rainDrop = View(requireContext())

            val width = if (Random.nextBoolean()) 2 else 3
            val height = if (Random.nextBoolean()) 5 else 10
            // Converts dp to pixels. For example, at density 3, a 2 dp width becomes 6 px and a 10
            // dp height becomes 30 px.
            val widthPx = (width * resources.displayMetrics.density).toInt()
            val heightPx = (height * resources.displayMetrics.density).toInt()

            val color = rainColors.random()

            Log.d("DiscoverFragment", "Yağmur damlası: ${widthPx}x${heightPx}, renk=$color")

            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor(color))
                // A radius of half the width rounds the short ends into a pill shape.
                cornerRadius = (widthPx / 2).toFloat()
            }
            rainDrop.background = background
            rainDrop.tag = "boho_rain_drop"

            val params = CoordinatorLayout.LayoutParams(widthPx, heightPx)
            rainDrop.layoutParams = params

            // Index 0 keeps the drop underneath the logo
            container.addView(rainDrop, 0)

            Log.d("DiscoverFragment", "Yağmur damlası container'a eklendi (logo altında)")

            // The upper bound of nextInt is exclusive, so the horizontal jitter runs from -30 to
            // 30 inclusive.
            val startX = centerX + Random.nextInt(-30, 31)

            val containerHeight = container.height.toFloat()
            val containerWidth = container.width.toFloat()

            val maxY = containerHeight - heightPx - 20f

            // The drop travels 80 px from centerY, staying 20 px clear of the edges. For example,
            // with centerY 500 it moves to 420 going up or 580 going down, unless the clamp pulls
            // it back inside the container.
            val targetY = if (isUpward) {
                (centerY - 80f).coerceAtLeast(heightPx + 20f)
            } else {
                (centerY + 80f).coerceAtMost(maxY)
            }

            // Centres the drop on startX, then keeps it 20 px from both side edges.
            val adjustedX = (startX - widthPx / 2f).coerceIn(20f, containerWidth - widthPx - 20f)

            rainDrop.y = centerY
            rainDrop.x = adjustedX

            Log.d("DiscoverFragment", "Container: ${containerWidth}x${containerHeight}, Pozisyon: x=${rainDrop.x}, startY=$centerY, endY=$targetY")

            Log.d("DiscoverFragment", "Yağmur damlası pozisyonu: x=${rainDrop.x}, startY=$centerY, endY=$targetY")

            // The animator drives the "y" property. With RESTART, each cycle jumps back to
            // centerY, which reads as a new drop falling or rising. Because it repeats forever, it
            // runs until it is cancelled.
            val rainAnimator = ObjectAnimator.ofFloat(rainDrop, "y", centerY, targetY).apply {
                val duration = Random.nextLong(1000, 2000)
                this.duration = duration
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

            Log.d("DiscoverFragment", "Animasyon ayarları: duration=${rainAnimator.duration}, repeatCount=${rainAnimator.repeatCount}")

            rainAnimator.addListener(object : android.animation.AnimatorListenerAdapter() {
                // Each cycle re-randomises the drop so that one view looks like many. The x
                // position gets ±15 px of jitter, alpha ranges from 0.3 to 0.8, scaleX from 0.5 to
                // 1.0, and scaleY from 0.8 to 1.3.
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    rainDrop.x = (centerX - widthPx / 2f + Random.nextInt(-15, 16))
                        .coerceIn(20f, containerWidth - widthPx - 20f)

                    val alpha = Random.nextFloat() * 0.5f + 0.3f
                    rainDrop.alpha = alpha

                    // The drawable was created for this drop alone, so recolouring it changes no
                    // other view.
                    background.setColor(Color.parseColor(rainColors.random()))

                    val newScale = Random.nextFloat() * 0.5f + 0.5f
                    rainDrop.scaleX = newScale

                    rainDrop.scaleY = Random.nextFloat() * 0.5f + 0.8f
                }
            })

            // The animator is recorded before it starts, so it can be cancelled through this list
            // when the effects are cleaned up.
            rainAnimators.add(rainAnimator)
            Log.d("DiscoverFragment", "Animatör rainAnimators listesine eklendi. Liste boyutu: ${rainAnimators.size}")

            rainAnimator.start()
            Log.d("DiscoverFragment", "Yağmur animasyonu başlatıldı!")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopBohoClubEffects() {
        try {
            Log.d("DiscoverFragment", "stopBohoClubEffects() çağrıldı")
            cleanupEffectsOnly()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The companion fields are cleared here because they belong to the class and would otherwise
     * carry over to the next instance. The observers are removed while viewLifecycleOwner can
     * still be read, before super.onDestroyView.
     */
    override fun onDestroyView() {
        priceAmount = null
        priceCurrencyCode = null
        campaignId = null
        isBottomOpened = null
        billingVm.restProduct.removeObservers(viewLifecycleOwner)
        billingVm.purchaseValidation.removeObservers(viewLifecycleOwner)
        viewModel.clearAllStates()
        streamManager?.reset()
        cleanupObservers()

        // The effects are stopped and the handler queue is emptied so that no pending callback or
        // animator frame touches the destroyed view. effectsHandler is lateinit, so it must be
        // initialised before the view is destroyed.
        stopBohoClubEffects()
        isAnimationRunning = false
        effectsHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun cleanupObservers() {
        billingVm.purchaseHistoryValidation.removeObservers(viewLifecycleOwner)
    }

    /**
     * Handles a pending push notification once. pushType is reset to null afterwards, including
     * for unmatched types, so the same push is never handled again. Each branch relies on info
     * being non-null, and the !! throws if the response lacks it.
     */
    private fun checkNotification() {
        if (MainActivity.pushType != null) {
            when (MainActivity.pushType) {
                "StreamFavPublishStart" -> {
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                // The target fragment reads its user from a static field, so that
                                // field must be set before navigating.
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }

                    }
                }
                "StreamSubsPublishStart" -> {
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }

                    }
                }
                "StreamPublishStart" -> {
                    MainActivity.pushActionUser?.let { user ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            sharedVm.userInfo(user) {
                                UserProfileFragment.user = it.info!!
                                activity?.let { fragmentActivity ->
                                    Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                        .navigate(R.id.userProfileFragment)
                                }
                            }
                        }
                    }
                }
                "Gift" -> {
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            UserProfileFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.userProfileFragment)
                            }
                        }
                    }
                }

                "Favorite" -> {
                    Log.i("asfsafa", "12----" + MainActivity.pushActionUser)
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            UserProfileFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.userProfileFragment)
                            }
                        }
                    }
                }

                "NewChatMessage" -> {
                    MainActivity.pushActionUser?.let { user ->
                        sharedVm.userInfo(user) {
                            // ChatDetailFragment reads the user from its static field, so the
                            // field is filled before navigating.
                            ChatDetailFragment.user = it.info!!
                            activity?.let { fragmentActivity ->
                                Navigation.findNavController(fragmentActivity, R.id.nav_host_fragment)
                                    .navigate(R.id.chatDetailFragment)
                            }
                        }
                    }
                }
            }
            MainActivity.pushType = null
        }
    }
    /**
     * These fields hold values at class level, outside any single fragment instance.
     */
    companion object {
        private var campaignId: Int? = null
        private var isBottomOpened: Boolean? = null
        private var priceAmount: Double? = null
        private var priceCurrencyCode: String? = null
    }

}
