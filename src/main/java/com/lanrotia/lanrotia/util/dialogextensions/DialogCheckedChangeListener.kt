/*
 * Adapts a CompoundButton check change into one call to onGoalCheckedChanged. That call receives
 * the dialog views, list, adapter and button captured at construction, together with the toggled
 * button and its new state.
 */
package com.lanrotia.lanrotia.util.dialogextensions

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.lanrotia.lanrotia.ui.livestream.open_live.GoalsAdapter
import com.lanrotia.lanrotia.ui.livestream.stream.LiveStreamActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

class DialogCheckedChangeListener(
   private val textView: TextView,
   private val liveStreamActivity: LiveStreamActivity,
   private val imageView: ImageView,
   private val slider: Slider,
   private val firstCheckBox: CheckBox,
   private val secondCheckBox: CheckBox,
   private val items: List<*>,
   private val goalsAdapter: GoalsAdapter,
   private val actionButton: MaterialButton
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The captured values come first and the event's button and checked flag come last. Any
        // change to this argument order must match onGoalCheckedChanged's parameter list.
        onGoalCheckedChanged(
            textView,
            liveStreamActivity,
            imageView,
            slider,
            firstCheckBox,
            secondCheckBox,
            items,
            goalsAdapter,
            actionButton,
            buttonView,
            isChecked
        )
    }
}
