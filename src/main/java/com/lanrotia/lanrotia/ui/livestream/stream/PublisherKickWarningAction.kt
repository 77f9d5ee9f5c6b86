/*
 * Suspending callback that shows the publisher kick warning dialog and hands it an EndStreamAction
 * for this activity.
 */
package com.lanrotia.lanrotia.ui.livestream.stream

import com.lanrotia.lanrotia.util.dialogextensions.publisherKickWarningDialog

internal class PublisherKickWarningAction(private val activity: LiveStreamActivity):  suspend () -> Unit {
    override suspend fun invoke() {
        activity.publisherKickWarningDialog(EndStreamAction(activity))
    }
}
