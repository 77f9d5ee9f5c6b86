/*
 * Supplier that resolves CampaignViewModel through Koin as a shared view model. It is scoped to
 * the store owner returned by from rather than to the fragment itself, so every caller using the
 * same owner gets the same campaign instance.
 */
package com.lanrotia.lanrotia.ui.market

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MarketFragmentSharedCampaignViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<CampaignViewModel>(qualifier, from, parameters)
    }
}
