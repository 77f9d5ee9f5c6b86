/*
 * Koin definition that builds a PaywallViewViewModel, injecting the repository resolved through
 * AllRepositoryContract from the scope that runs it.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.ui.paywall.PaywallViewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaywallViewViewModelDefinition :
    Function2<Scope, DefinitionParameters, PaywallViewViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PaywallViewViewModel {
        return PaywallViewViewModel(allRepositoryContract = p1.get<AllRepositoryContract>())
    }

}
