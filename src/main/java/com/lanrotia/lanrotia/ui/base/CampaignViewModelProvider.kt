/*
 * Lazily resolves the CampaignViewModel. Each invoke calls Koin's getViewModel for that class on
 * the given lifecycle owner, and only then are the optional qualifier and parameter factory
 * applied.
 */
package com.lanrotia.lanrotia.ui.base

import androidx.lifecycle.LifecycleOwner
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CampaignViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> CampaignViewModel {
    override operator fun invoke(): CampaignViewModel {
        return owner.getViewModel<CampaignViewModel>(
            CampaignViewModel::class,
            qualifier,
            parameters
        )
    }
}
