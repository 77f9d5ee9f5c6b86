// Stand-in for OtpTextView (in.aabhasjindal:otptextview), which is not served: a FrameLayout
// holding one number field the code is typed into; getOTP() returns what was typed.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * The code length and box style attributes are ignored; setOTP, showError and otpListener are
 * absent.
 */
class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val field = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
    }

    init {
        addView(field, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getOTP(): String? = field.text?.toString()
}
