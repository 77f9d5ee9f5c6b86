/*
 * Koin definition that creates a NewRandomCallViewModel, supplying the repository resolved by its
 * concrete AllRepository class and the Context available in the resolving scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.ui.newrandom.NewRandomCallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewRandomCallViewModelDefinition :
    Function2<Scope, DefinitionParameters, NewRandomCallViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NewRandomCallViewModel {
        return NewRandomCallViewModel(
            allRepository = p1.get<AllRepository>(),
            context = p1.get<Context>()
        )
    }
}
