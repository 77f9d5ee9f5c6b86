/*
 * Formats the market_desc pattern with a lead text, the passed voice or video call value and the
 * diamond text, then sets the result on a TextView that may be null.
 */
package com.lanrotia.lanrotia.util

import android.content.Context
import android.widget.TextView
import com.lanrotia.lanrotia.R

fun TextView?.updateTextWithVoiceCall(voiceCall:String,context: Context){
    val resultText = context.resources.getString(R.string.market_desc,
        context.resources.getString(R.string.text_market_desc),
        voiceCall,
        context.resources.getString(R.string.text_diamond)
    )
        // On a null receiver the text is still formatted, but nothing is set.
        this?.text = resultText
}

fun TextView?.updateTextWithVideoCall(videoCall:String,context: Context){
    val resultText = context.resources.getString(R.string.market_desc,
        context.resources.getString(R.string._1_minute_video_call_500_diamonds),
        videoCall,
        context.resources.getString(R.string.text_diamond)
    )
    this?.text = resultText
}
