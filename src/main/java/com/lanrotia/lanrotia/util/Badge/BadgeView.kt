/*
 * Builds a text label for a count and draws it in the ViewGroupOverlay of the target's parent. The
 * fluent setters only store values; bind reads them once to build the label, and a layout listener
 * on the target calls place to position it again. Settings changed after bind show only at the
 * next bind. label, target and host are set together in bind and cleared together in unbind.
 */
package com.lanrotia.lanrotia.util.Badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small count badge drawn over another view (for example the unread count on a notification
 * icon). It is added to the overlay of the target's parent, so the parent's layout is left as it
 * is, and it follows the target when the target is laid out again. Configure it with the fluent
 * setters, then call [bind]; [unbind] removes it again.
 */
class BadgeView(private val badgeContext: Context?) {

    /**
     * Settings read by bind. Changing them while bound changes nothing on screen until bind runs
     * again.
     */
    private var textColor: Int = Color.WHITE
    private var badgeColor: Int = Color.RED
    private var widthDp: Int = 15
    private var heightDp: Int = 15
    private var textSizeSp: Int = 8
    private var badgeGravity: Int = Gravity.END or Gravity.TOP
    private var count: Int = 0
    private var shape: Int = SHAPE_CIRCLE

    /**
     * A null label means unbound. unbind and place both return early on it.
     */
    private var label: AppCompatTextView? = null
    private var target: View? = null
    private var host: ViewGroup? = null
    /**
     * A single listener instance is kept so that unbind removes exactly the listener bind added.
     */
    private val relayout = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> place() }

    fun setTextColor(color: Int): BadgeView = apply { textColor = color }

    /** Size of the badge in dp. */
    fun setWidthAndHeight(width: Int, height: Int): BadgeView = apply {
        widthDp = width
        heightDp = height
    }

    fun setBadgeBackground(color: Int): BadgeView = apply { badgeColor = color }

    /** Text size in sp. */
    fun setTextSize(size: Int): BadgeView = apply { textSizeSp = size }

    /**
     * Where on the target the badge sits, as [Gravity] flags. A horizontal value alone (e.g.
     * [Gravity.RIGHT]) puts the badge in the top corner on that side.
     */
    fun setBadgeGravity(gravity: Int): BadgeView = apply { badgeGravity = gravity }

    fun setBadgeCount(count: Int): BadgeView = apply { this.count = count }

    /** [SHAPE_CIRCLE] (1) for an oval badge, [SHAPE_RECTANGLE] (0) for a rounded rectangle. */
    fun setShape(shape: Int): BadgeView = apply { this.shape = shape }

    /**
     * Shows the badge over [view]. Binding again first removes the badge from where it was. A
     * null view, a view without a parent or a badge made without a context shows nothing.
     */
    fun bind(view: View?): BadgeView {
        // Unbinding first means a second bind never leaves an old label in the former parent's
        // overlay or a second listener on the old target.
        unbind()
        val context = badgeContext ?: return this
        val parent = view?.parent as? ViewGroup ?: return this
        val density = context.resources.displayMetrics.density
        val text = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
            text = count.toString()
            background = GradientDrawable().apply {
                setColor(badgeColor)
                // The qualified this is needed because inside GradientDrawable.apply a bare shape
                // names the drawable's own property.
                if (this@BadgeView.shape == SHAPE_CIRCLE) {
                    this.shape = GradientDrawable.OVAL
                } else {
                    this.shape = GradientDrawable.RECTANGLE
                    // 3 dp corners, e.g. 6 px at density 2.
                    cornerRadius = 3 * density
                }
            }
        }
        label = text
        target = view
        host = parent
        // Overlay views are drawn over the parent's children but take no part in its layout, so
        // place must measure and lay out the label by hand.
        parent.overlay.add(text)
        view.addOnLayoutChangeListener(relayout)
        // Positioned at once, because the target may already be laid out and the listener fires
        // only on a later layout.
        place()
        return this
    }

    /** Removes the badge from the view it was bound to; does nothing when it is not bound. */
    fun unbind() {
        val text = label ?: return
        // host is the parent from bind time, so the label leaves that overlay even if the target
        // has since moved.
        host?.overlay?.remove(text)
        target?.removeOnLayoutChangeListener(relayout)
        label = null
        target = null
        host = null
    }

    private fun place() {
        val text = label ?: return
        val view = target ?: return
        // Sizes are in dp: 15 dp at density 2 gives 30 px.
        val density = text.resources.displayMetrics.density
        val w = (widthDp * density).toInt()
        val h = (heightDp * density).toInt()
        // START and END become LEFT or RIGHT for the target's layout direction; the default END |
        // TOP sits top-left in a right-to-left layout.
        val absolute = Gravity.getAbsoluteGravity(badgeGravity, view.layoutDirection)
        // view.left and view.right are in the parent's coordinates, the same space as the overlay.
        // Example: left 100, width 40 and w 30 centred give 100 + 5 = 105. The else branch also
        // covers a gravity with no horizontal part.
        val left = when (absolute and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> view.left
            Gravity.CENTER_HORIZONTAL -> view.left + (view.width - w) / 2
            else -> view.right - w
        }
        // A gravity with no vertical part falls to the top here, which is why a horizontal value
        // alone gives a top corner.
        val top = when (absolute and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> view.bottom - h
            Gravity.CENTER_VERTICAL -> view.top + (view.height - h) / 2
            else -> view.top
        }
        // An exact measure gives the label the w × h box, so its centred text sits in the middle
        // of the badge.
        text.measure(
            View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
        )
        text.layout(left, top, left + w, top + h)
    }

    companion object {
        const val SHAPE_RECTANGLE = 0
        const val SHAPE_CIRCLE = 1
    }
}
