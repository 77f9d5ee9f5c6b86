// Stand-in for FlagKit (com.murgupluoglu:flagkit), which is not served: finds the flag drawable
// named after the country code ("TR" -> R.drawable.tr) among the app's resources; 0 when none.
package com.murgupluoglu.flagkit

import android.content.Context
import java.util.Locale

object FlagKit {
    @JvmStatic
    fun getResId(context: Context, countryCode: String): Int {
        val name = countryCode.trim().lowercase(Locale.ROOT)
        if (name.isEmpty()) return 0
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
