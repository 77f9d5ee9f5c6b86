/*
 * Produces view model creation extras, preferring the given producer over the host activity's
 * defaults.
 */
package com.lanrotia.lanrotia.ui.voiceroom.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Throws IllegalStateException when the fragment has no attached activity.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
