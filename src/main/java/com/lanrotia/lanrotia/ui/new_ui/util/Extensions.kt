/*
 * Holds stateless helpers for the new UI: date and day-name formatting, turning second counts into
 * clock or worded strings, picking a reward from target tiers, deriving a presence label from
 * flags, and fading a view out after a delay. Each works on its arguments alone, apart from
 * reading the system clock or calendar, resolving text through a Context, or posting to a Handler.
 */
package com.lanrotia.lanrotia.ui.new_ui.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.lanrotia.lanrotia.R
import com.lanrotia.lanrotia.data.response.task.TargetX
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun getCurrentDate(): String {
    val currentDate = LocalDate.now() // Get the current date
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd") // Define the desired date format
    return currentDate.format(formatter) // Format and return the current date
}

/**
 * The Float difference is truncated to whole seconds, so a gap of 3725.9 gives 01:02:05; hours are
 * not capped at 24.
 */
fun calculateTimeDifference(start: Float, end: Float): String {
    val diffInSeconds = (end - start).toLong()
    val hours = TimeUnit.SECONDS.toHours(diffInSeconds)
    val minutes = TimeUnit.SECONDS.toMinutes(diffInSeconds) % 60
    val seconds = diffInSeconds % 60
    val formattedDifference = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    return formattedDifference
}


/**
 * Returns the largest earn among targets that cmp strictly exceeds, or null if none qualify. For
 * tiers (10, earn 5) and (20, earn 8), a cmp of 20 yields 5, since 20 is not above 20. A tier
 * whose earn is zero or less is never chosen.
 */
fun calculateEarned(cmp: Int, target: List<TargetX>): Int? {
    var earned: Int? = null // Initialize the variable to null

    for (targetObj in target) {
        if (cmp > targetObj.target && (earned ?: 0) < targetObj.earn) {
            earned = targetObj.earn
        }
    }

    return earned
}


/**
 * Below API 26, or for an empty input, it returns a single space. Otherwise the string must be in
 * yyyy-MM-dd form, or LocalDate.parse throws.
 */
fun getShortDayOfWeek(dateString: String, locale: Locale = Locale.getDefault()): String {
    val shortDayName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (dateString.isNotEmpty()) {
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val date = LocalDate.parse(dateString, dateFormatter)
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
        } else {
            " "
        }
    } else {
        " "
    }
    return shortDayName
}


/**
 * Busy always wins. Otherwise being online alone gives the available text, so the socket flag
 * never changes the result, and offline gives an empty string.
 */
fun status(busy: Boolean, isOnline: Boolean, connectedToSocket: Boolean, context: Context): String {
    return if(busy){
        (context.getString(R.string.text_busy))
    }else{
        if(isOnline && connectedToSocket){
             context.getString(R.string.text_aveliable)
        }else{
            if(isOnline && !busy){
                context.getString(R.string.text_aveliable)
            }else{
                ""
            }

        }
    }
}



fun calculateAge(birthYear: Int): Int {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    return currentYear - birthYear
}



/**
 * A null time counts as zero. For 3725, the parts are 1 hour, 2 minutes and 5 seconds; zero parts
 * are left out, and each part keeps a trailing space.
 */
fun calculateTime(requireActivity: Activity, time: Int?): String {
    val hours = ((time ?: 0) / 3600)
    val minutes = ((time ?: 0) % 3600) / 60
    val seconds = (time ?: 0) % 60

    var v = ""
    if (hours > 0) {
        v += "$hours ${requireActivity.getString(R.string.text_hour)} "
    }
    if (minutes > 0) {
        v += "$minutes ${requireActivity.getString(R.string.text_min)} "
    }
    if (seconds > 0) {
        v += "$seconds ${requireActivity.getString(R.string.text_sec)} "
    }

    if (v.isEmpty()) {
        v = "0 ${requireActivity.getString(R.string.text_sec)} "
    }

    return v
}

fun formatTime(seconds: Int): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    // Format the time into "00:00:00"
    return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
}

@JvmName("fadeOutViewWithDelayExt") fun View.fadeOutViewWithDelay() = fadeOutViewWithDelay(this)

/**
 * The fade starts two seconds after the call and lasts two more, then the view is set to GONE. The
 * Handler binds to the calling thread's looper.
 */
fun fadeOutViewWithDelay(view: View) {
    // Set the delay in milliseconds (2 seconds in this example)
    val delayMillis = 2000L

    Handler().postDelayed({
        val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 2000 // Duration of the animation

        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Animation ended, set visibility to GONE
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Animation repeated
            }
        })

        // Start the animation
        view.startAnimation(fadeOutAnimation)
    }, delayMillis)
}
