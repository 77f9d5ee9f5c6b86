/*
 * Builds every ripple view and its animators once in init from the styled attributes; start and
 * stop then only switch the shared AnimatorSet and the ripples' visibility. Each ripple is a
 * square, centred child that draws one circle with the shared Paint. Its scaleX, scaleY and alpha
 * animators repeat forever, so the set never ends by itself. animationRunning makes repeated start
 * or stop calls do nothing, and detaching from the window cancels the set.
 */
package com.lanrotia.lanrotia.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import com.lanrotia.lanrotia.R

/**
 * Ripple background for the random call search: rb_rippleAmount circles grow from the centre to
 * rb_scale times rb_radius and fade out, each started rb_duration / rb_rippleAmount later than the
 * one before, and repeat until stopRippleAnimation. rb_type 0 fills the circles, 1 draws rings of
 * rb_strokeWidth. Children added in the layout are drawn above the ripples.
 */
class AnimationsUtil @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rippleRadius: Float
    private val rippleStrokeWidth: Float
    private val rippleViews = ArrayList<RippleView>()
    private val animatorSet = AnimatorSet()
    private var animationRunning = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        val color = a.getColor(R.styleable.RippleBackground_rb_color, Color.parseColor("#80FFFFFF"))
        rippleStrokeWidth =
            a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, DEFAULT_STROKE_DP * density)
        rippleRadius = a.getDimension(R.styleable.RippleBackground_rb_radius, DEFAULT_RADIUS_DP * density)
        val duration = a.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION)
        // At least one ripple, so the division for the delay below never divides by zero.
        val amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_AMOUNT).coerceAtLeast(1)
        val scale = a.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE)
        val type = a.getInt(R.styleable.RippleBackground_rb_type, TYPE_FILL)
        a.recycle()
        paint.color = color
        if (type == TYPE_STROKE) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = rippleStrokeWidth
        } else {
            paint.style = Paint.Style.FILL
        }

        // The view is wide enough for the radius plus the stroke: 64 dp and 2 dp at density 2 give
        // 2 × (128 + 4) = 264 px.
        val size = (2 * (rippleRadius + rippleStrokeWidth)).toInt()
        // With the defaults, 3000 / 6 = 500 ms, so ripple i starts i × 500 ms after the set and
        // six rings are evenly spaced in one cycle.
        val delay = duration / amount
        val animators = ArrayList<Animator>()
        for (i in 0 until amount) {
            val rippleView = RippleView(context)
            val params = LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT, TRUE) }
            // Index 0 puts each ripple behind the children declared in the layout.
            addView(rippleView, 0, params)
            rippleViews.add(rippleView)
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, scale), duration, i * delay))
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, scale), duration, i * delay))
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f), duration, i * delay))
        }
        // An interpolator set on the AnimatorSet applies to all of its child animators.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(animators)
    }

    fun startRippleAnimation() {
        if (animationRunning) return
        rippleViews.forEach { it.visibility = VISIBLE }
        animatorSet.start()
        animationRunning = true
    }

    fun stopRippleAnimation() {
        if (!animationRunning) return
        // The set is ended and the ripples are hidden, so whatever frame end leaves is not seen; a
        // later start begins from the first delay again.
        animatorSet.end()
        rippleViews.forEach { it.visibility = INVISIBLE }
        animationRunning = false
    }

    fun isRippleAnimationRunning(): Boolean = animationRunning

    override fun onDetachedFromWindow() {
        // The flag is reset too, so startRippleAnimation works again after the view is attached
        // once more.
        animatorSet.cancel()
        animationRunning = false
        super.onDetachedFromWindow()
    }

    private fun repeating(animator: ObjectAnimator, duration: Int, delay: Int): ObjectAnimator =
        animator.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = delay.toLong()
            this.duration = duration.toLong()
        }

    private inner class RippleView(context: Context) : View(context) {
        init {
            // Hidden until startRippleAnimation, so nothing shows before the animation starts.
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            val radius = minOf(width, height) / 2f
            // The circle is centred with the stroke width taken off, so a ring stays inside the
            // square: a 264 px view gives centre 132 and radius 128 at a 4 px stroke.
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint)
        }
    }

    private companion object {
        const val DEFAULT_RADIUS_DP = 64f
        const val DEFAULT_STROKE_DP = 2f
        const val DEFAULT_DURATION = 3000
        const val DEFAULT_AMOUNT = 6
        const val DEFAULT_SCALE = 6f
        const val TYPE_FILL = 0
        const val TYPE_STROKE = 1
    }
}
