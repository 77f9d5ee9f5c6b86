/*
 * Small extensions used across screens: a NavController lookup that returns null instead of
 * throwing, a Flow of an EditText's text, a minimum-length check and an alias of show.
 */
package com.lanrotia.lanrotia.util

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavController
import androidx.navigation.findNavController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The NavController of the host view [viewId], or null when the view holds none (yet). */
fun Activity.findNavControllerSafely(viewId: Int): NavController? =
    try {
        // Throws IllegalArgumentException when no view has this id, and IllegalStateException when
        // the view has no NavController set.
        findNavController(viewId)
    } catch (e: IllegalStateException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

/** The field's text, each time it changes. */
fun EditText.observeTextChanges(): Flow<String> = callbackFlow {
    // trySend does not suspend, so the text callback never blocks. A null Editable is sent as "".
    val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    // Keeps the flow open until the collector cancels, then detaches the watcher from the field.
    awaitClose { removeTextChangedListener(watcher) }
}

/** True when the text is at least [minimumLength] characters long. */
fun String.okWith(minimumLength: Int): Boolean = length >= minimumLength

fun View.visible() = show()
