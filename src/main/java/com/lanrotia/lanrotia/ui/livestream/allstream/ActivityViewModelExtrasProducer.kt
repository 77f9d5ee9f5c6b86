/*
 * Supplies creation extras for an activity-scoped view model, preferring a caller-given producer
 * over the host activity's defaults.
 */
package com.lanrotia.lanrotia.ui.livestream.allstream

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityViewModelExtrasProducer(
    private var extrasProducer: Function0<CreationExtras>?,
    private var thisActivityViewModels: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the activity only when there is no producer or it returns null; throws if
        // the fragment is detached.
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity()
            .defaultViewModelCreationExtras
    }

}
