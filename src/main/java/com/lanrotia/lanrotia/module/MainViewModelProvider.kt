/*
 * Creates a MainViewModel with no constructor arguments, so nothing is resolved from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MainViewModelProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters):MainViewModel{
        // A new view model is returned on every call.
        return MainViewModel()
    }
}
