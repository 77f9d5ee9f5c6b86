/*
 * Shows one full-screen purchase offer dialog and reports the user's choice through two callbacks
 * set on the manager. show() builds the dialog from the offer text, price text and product
 * details, wires its views, then stores it in the dialog field that isShowing() and dismiss()
 * read. Callbacks are read when a view is clicked, so they can be set before or after show().
 */
package com.lanrotia.lanrotia.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.R

class LimitedOfferDialogManager(private val context: Context) {

    private var dialog: Dialog? = null
    private var onBuyClickListener: ((String, ProductDetails) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    fun show(productId: String, offerText: String, priceText: String, productInfo: ProductDetails) {
        // A dialog still on screen blocks a second one, but a stored dialog that was already
        // dismissed lets a new one be built.
        if (dialog?.isShowing == true) return

        val dialog = Dialog(context, R.style.NoTitleDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_offer_message_main)
            setCancelable(true)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                setGravity(Gravity.CENTER)
                // RenderEffect exists only from API 31, so older devices get just the window blur
                // flag.
                if (Build.VERSION.SDK_INT >= 31) {
                    findViewById<View>(R.id.blurView)?.setRenderEffect(
                        RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
                    )
                }
            }
        }

        // Tapping the backdrop only dismisses; the dismiss listener set below then reports it.
        dialog.findViewById<View>(R.id.blurView)?.setOnClickListener {
            this.dialog?.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.btnClose)?.setOnClickListener {
            this.dialog?.dismiss()
            onDismissListener?.invoke()
        }

        dialog.findViewById<TextView>(R.id.tvOffer)?.text = offerText
        dialog.findViewById<AppCompatButton>(R.id.btnPrice)?.text = priceText

        // Passes the productId and ProductDetails captured by this show() call, not those of any
        // later call.
        dialog.findViewById<AppCompatButton>(R.id.btnPrice)?.setOnClickListener {
            this.dialog?.dismiss()
            onBuyClickListener?.invoke(productId, productInfo)
        }

        dialog.setOnDismissListener {
            onDismissListener?.invoke()
        }

        this.dialog = dialog
        dialog.show()
    }

    /**
     * Unlike the click paths, which leave the dismissed dialog stored, this clears the field.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun setOnBuyClickListener(listener: (String, ProductDetails) -> Unit) {
        this.onBuyClickListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }
}
