package com.lanrotia.lanrotia.ui.discover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import kotlin.random.Random

    // Animation listener for repeat
    class RainDropAnimatorListener(
        private val centerX: Float,
        private val widthPx: Int,
        private val rainDrop: View,
        private val containerWidth: Float,
        private val fragment: DiscoverFragment,
        private val drawable: GradientDrawable
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            Log.d("DiscoverFragment", "Yağmur animasyonu başladı")
        }

        /**
         * Each repeat moves the drop sideways around centerX by up to 30 px and picks a new
         * colour; Y is left to the running animator.
         */
        override fun onAnimationRepeat(animation: Animator) {
            // Sadece X koordinatını çok az değiştir
            val randomOffset = Random.nextInt(-30, 31) // -30 ile +30 arasında çok az
            // With centerX 200, an offset of 12 and widthPx 40, the left edge becomes 212 - 20 =
            // 192 before clamping.
            val newX = centerX + randomOffset

            // Köpük kenarlıklara çarpmasın diye sınırla
            val constrainedX = (newX - widthPx / 2f).coerceIn(20f, containerWidth - widthPx - 20f)

            // Sadece X pozisyonunu güncelle, Y'yi dokunma
            rainDrop.x = constrainedX

            // Renk değişimi de olsun
            val randomColor = fragment.rainColors.random()
            // Color.parseColor throws IllegalArgumentException on an unknown colour string, so
            // every rainColors entry must parse.
            drawable.setColor(Color.parseColor(randomColor))

            Log.d("DiscoverFragment", "Yağmur animasyonu tekrarlandı - yeni X: ${rainDrop.x}")
        }
    }
