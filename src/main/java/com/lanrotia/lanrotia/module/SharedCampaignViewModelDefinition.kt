/*
 * Koin definition that returns a new SharedCampaignViewModel through its empty constructor,
 * without resolving anything from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.new_ui.util.SharedCampaignViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharedCampaignViewModelDefinition :
    Function2<Scope, DefinitionParameters, SharedCampaignViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SharedCampaignViewModel =
        SharedCampaignViewModel()

}
