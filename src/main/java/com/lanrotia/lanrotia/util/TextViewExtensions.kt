/*
 * Exposes strikethrough as a Boolean on TextView by testing and toggling only the STRIKE_THRU bit
 * of paintFlags.
 */
package com.lanrotia.lanrotia.util

import android.graphics.Paint
import android.widget.TextView

var TextView.strike: Boolean
    get() {
        return paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == Paint.STRIKE_THRU_TEXT_FLAG
    }
    set(value) {
        paintFlags = if (value) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
