/*
 * Builds and shows a centered, cancelable dialog from MainActivity that lets the user pick a voice
 * room, premium or stream. The stream button and its "or" label appear only when the current
 * user's profile has stream set to true. Each button runs its callback and then dismisses the
 * dialog; start receives the literal "premium" or "stream". The voice-room button is nudged
 * sideways by an animation that never stops.
 */
package com.lanrotia.lanrotia.ui.randomcall

import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.databinding.DialogStreamOrPremiumBinding
import com.lanrotia.lanrotia.ui.main.MainActivity
import com.lanrotia.lanrotia.util.notShow
import com.lanrotia.lanrotia.util.show
import com.google.android.material.button.MaterialButton

fun MainActivity.dialogStreamOrPremium(start :(String)-> Unit,onVoiceRoom : () -> Unit) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.dialog_stream_or_premium)

    val binding:DialogStreamOrPremiumBinding = DialogStreamOrPremiumBinding.inflate(layoutInflater)
    dialog.setContentView(binding.root)

    // The transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.attributes?.gravity = Gravity.CENTER
    val user = vm.userManager.currentUser
    // A null user, info or profile counts as not streaming, so the stream option is hidden.
    if (user?.info?.profile?.stream == true){
        binding.tvOr.visibility = View.VISIBLE
        show(binding.btnStream)
    }else{
        notShow(binding.btnStream)
        // INVISIBLE keeps the label's space in the layout, unlike GONE.
        binding.tvOr.visibility = View.INVISIBLE

    }
    binding.btnVoiceRoom.setOnClickListener {
        onVoiceRoom.invoke()
        dialog.dismiss()
    }
    binding.btnPremium.setOnClickListener {
        start.invoke("premium")
        dialog.dismiss()

    }
    binding.btnStream.setOnClickListener {
        start.invoke("stream")
        dialog.dismiss()
    }

    animateButtonIcon(binding.btnVoiceRoom)
    dialog.show()
}
private fun animateButtonIcon(btnVoiceRoom: MaterialButton) {
    // The property name resolves to the view's setTranslationX, so the button moves up to 10
    // pixels right and back in each 1000 ms cycle, then reverses and repeats forever.
    ObjectAnimator.ofFloat(btnVoiceRoom, "TranslationX", 0f, 10f, 0f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}
