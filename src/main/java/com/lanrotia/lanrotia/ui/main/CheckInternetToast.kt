package com.lanrotia.lanrotia.ui.main

import android.content.Context
import android.widget.Toast
import com.lanrotia.lanrotia.App

/**
 * Shows a long toast warning of a weak or missing internet connection, but only while the app-wide
 * flag android_check_socket_with_internet is true.
 */
fun checkInternetToast(context: Context) {
    if (App.android_check_socket_with_internet) {
        Toast.makeText(
            context,
            "İnternet bağlantısı zayıf veya yok!",
            Toast.LENGTH_LONG
        ).show()
    }
}
