/*
 * Koin definition that builds a BohoClubViewModel, injecting the repository found under its
 * AllRepositoryContract type; each call constructs a new instance.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.ui.new_ui.boho_club.BohoClubViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BohoClubViewModelDefinition :
    Function2<Scope, DefinitionParameters, BohoClubViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BohoClubViewModel =
        BohoClubViewModel(allRepositoryContract = p1.get<AllRepositoryContract>())

}
