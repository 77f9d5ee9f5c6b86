/*
 * Creates a OneToOneViewModel for Koin, passing in the repository resolved under the
 * AllRepositoryContract type; a new instance is returned on each call.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.ui.new_ui.one_to_one.OneToOneViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OneToOneViewModelDefinition :
    Function2<Scope, DefinitionParameters, OneToOneViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): OneToOneViewModel =
        OneToOneViewModel(allRepositoryContract = p1.get<AllRepositoryContract>())

}
