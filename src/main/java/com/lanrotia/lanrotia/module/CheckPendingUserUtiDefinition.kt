/*
 * Builds a CheckPendingUserUti by taking a UserManager, a SettingsViewModel and a Context from a
 * Koin scope and passing them to its constructor in that order.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.ui.base.SettingsViewModel
import com.lanrotia.lanrotia.util.CheckPendingUserUti
import com.lanrotia.lanrotia.util.UserManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckPendingUserUtiDefinition :
    Function2<Scope, DefinitionParameters, CheckPendingUserUti> {
    override fun invoke(
        `$this$single`: Scope,
        it: DefinitionParameters
    ): CheckPendingUserUti {
        // If the scope has no definition for one of these types, get throws and the constructor is
        // never reached.
        return CheckPendingUserUti(
            `$this$single`.get<UserManager>(),
            `$this$single`.get<SettingsViewModel>(),
            `$this$single`.get<Context>(),
        )
    }
}
