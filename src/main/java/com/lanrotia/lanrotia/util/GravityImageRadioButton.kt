package com.lanrotia.lanrotia.util

import android.content.Context
import android.util.AttributeSet

/**
 * The app's image radio button for the register screen: an image above a text, checked on tap,
 * with the same girb* attributes and group behaviour as the library's GravityImageRadioButton.
 */
class GravityImageRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : xyz.valnelix.imageradiobutton.GravityImageRadioButton(context, attrs, defStyleAttr)
