/*
 * Fetches CampaignViewModel through Koin's getSharedViewModel, using the ViewModelStoreOwner
 * supplied by from. Fragments given the same owner, such as their activity via
 * SharedViewModelOwner, therefore share one instance. Each invocation repeats the lookup.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.lanrotia.lanrotia.ui.discover.CampaignViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedCampaignViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> CampaignViewModel {
    override fun invoke() =
        fragment.getSharedViewModel<CampaignViewModel>(
            qualifier,
            from,
            parameters
        )
}
