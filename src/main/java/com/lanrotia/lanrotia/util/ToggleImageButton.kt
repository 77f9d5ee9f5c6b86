/*
 * Keeps one checked flag and shows it in two ways: showState swaps the image, and
 * onCreateDrawableState adds state_checked for selector drawables. setChecked is the only place
 * that changes the flag; toggle and performClick both go through it.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import com.lanrotia.lanrotia.R

/**
 * An image button with a checked state. A tap flips the state before the click listener runs, and
 * the image follows it: tib_drawable_on while checked, tib_drawable_off otherwise (an attribute
 * left out keeps the image set in the layout). state_checked is also exposed to drawable
 * selectors.
 */
class ToggleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private var drawableOn: Drawable? = null
    private var drawableOff: Drawable? = null

    init {
        // Reads the on and off drawables from the view's own attributes.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ToggleImageButton, defStyleAttr, 0)
        try {
            drawableOn = a.getDrawable(R.styleable.ToggleImageButton_tib_drawable_on)
            drawableOff = a.getDrawable(R.styleable.ToggleImageButton_tib_drawable_off)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading a drawable
            // throws.
            a.recycle()
        }
        // Applies the off image at construction, since the flag starts false.
        showState()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Setting the same state again does nothing: no image swap and no drawable-state refresh.
        if (this.checked == checked) return
        this.checked = checked
        showState()
        // Makes the view call onCreateDrawableState again, so selectors see the new state.
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggled before super, so the click listener already sees the new state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot holds the checked state that mergeDrawableStates writes into.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE)
        }
        return state
    }

    /**
     * A null drawable for the current state leaves the image that is already set.
     */
    private fun showState() {
        (if (checked) drawableOn else drawableOff)?.let { setImageDrawable(it) }
    }

    private companion object {
        val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }
}
