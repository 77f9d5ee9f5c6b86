/*
 * Shows a full-screen offer for a messaging pack, described by the first entry of the product
 * response passed at construction, and reports the user's choice through two callbacks. show()
 * builds the dialog, fills its two texts from that entry's duration and credits, wires the clicks,
 * then stores the dialog in the field that isShowing() and dismiss() read. Callbacks are read at
 * click time, so they may be set before or after show().
 */
package com.lanrotia.lanrotia.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.ProductsResponse

class MessagePackDialogManager(
    private val productsResponse: ProductsResponse?,
    private val context: Context,
) {

    private var dialog: Dialog? = null
    private var onBuyClickListener: ((String) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    fun show() {
        // Only a dialog still on screen blocks a new one; a dismissed dialog left in the field
        // does not.
        if (dialog?.isShowing == true) return

        val dialog = Dialog(context, R.style.NoTitleDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_message_pack_offer)
            setCancelable(true)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                // RenderEffect needs API 31; earlier versions keep only the window blur flag.
                if (Build.VERSION.SDK_INT >= 31) {
                    findViewById<View>(R.id.blurView)?.setRenderEffect(
                        RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP)
                    )
                }
            }
        }

        dialog.findViewById<View>(R.id.blurView)?.setOnClickListener {
            this.dialog?.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.closeIcon)?.setOnClickListener {
            this.dialog?.dismiss()
            onDismissListener?.invoke()
        }

        // With a null response or body, the safe calls pass null as the format argument.
        dialog.findViewById<TextView>(R.id.txtDaysDesc)
            .text= dialog.context.resources.getString(R.string.unlimited_messaging_days,productsResponse?.body?.first()?.duration)
        dialog.findViewById<TextView>(R.id.txtDiamondsPack)
            .text= dialog.context.resources.getString(R.string.messaging_pack_days,productsResponse?.body?.first()?.credits,dialog.context.resources.getString(R.string.text_diamond))

        dialog.findViewById<AppCompatButton>(R.id.buyMessagePack)?.setOnClickListener {
            this.dialog?.dismiss()
            // toString() on a null product id yields the string "null", so the listener always
            // receives a non-null String.
            onBuyClickListener?.invoke( productsResponse?.body?.first()?.productId.toString())
        }

        dialog.setOnDismissListener {
            onDismissListener?.invoke()
        }

        this.dialog = dialog
        dialog.show()
    }

    /**
     * Dropping the reference makes the next show() build a fresh dialog.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun setOnBuyClickListener(listener: (String) -> Unit) {
        this.onBuyClickListener = listener
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }
}
