/*
 * Obtains a CampaignViewModel on each invocation through Koin's getViewModel for the stored
 * lifecycle owner, so the instance lives in that owner's ViewModel store rather than the Koin root
 * scope.
 */
package com.lanrotia.lanrotia.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CampaignViewModelProvider(private val lifecycleOwner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<ViewModel> {
  public override operator fun invoke(): ViewModel = lifecycleOwner.getViewModel(CampaignViewModel::class,qualifier,parameters)
}
