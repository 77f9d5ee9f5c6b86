/*
 * Shows a long toast, using MainActivity's shared activity as context, saying that the caller
 * ended the call.
 */
package com.lanrotia.lanrotia.ui.main

import android.widget.Toast

object CallEndedToast : (Int) -> Unit {
    override fun invoke(duration: Int) {
        Toast.makeText(
            MainActivity.activity,
            "Çağrı arayan kişi tarafından sonlandırılmıştır.",
            Toast.LENGTH_LONG
        ).show()
    }
}
