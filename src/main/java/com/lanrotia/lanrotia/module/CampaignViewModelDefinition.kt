/*
 * Creates a CampaignViewModel for Koin, handing it the repository looked up by its concrete
 * AllRepository class rather than by the contract type.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.discover.CampaignViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CampaignViewModelDefinition :
    Function2<Scope, DefinitionParameters, CampaignViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CampaignViewModel {
        return CampaignViewModel(allRepository = p1.get<AllRepository>())
    }
}
