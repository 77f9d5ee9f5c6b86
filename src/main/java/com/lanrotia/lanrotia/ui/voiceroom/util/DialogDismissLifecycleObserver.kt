/*
 * Ties a dialog to its owner activity's lifecycle: building the observer subscribes it, and the
 * destroy event unsubscribes it and closes the dialog if it is still showing.
 */
package com.lanrotia.lanrotia.ui.voiceroom.util

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dismisses the dialog when the activity that owns it is destroyed, so a dialog left open does not
 * leak its window. It registers itself when built; a dialog whose owner is not a LifecycleOwner is
 * left alone.
 */
class DialogDismissLifecycleObserver(private val dialog: Dialog) : DefaultLifecycleObserver {

    init {
        (dialog.ownerActivity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removed first, so the lifecycle no longer holds this observer or its dialog.
        owner.lifecycle.removeObserver(this)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
