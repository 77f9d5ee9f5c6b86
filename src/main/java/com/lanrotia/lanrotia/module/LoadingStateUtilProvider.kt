/*
 * Creates a new LoadingStateUtil and needs nothing from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.util.LoadingStateUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoadingStateUtilProvider {
    /**
     * The invoke operator lets callers write LoadingStateUtilProvider(scope, parameter) as if it
     * were a function.
     */
    operator fun invoke(scope:Scope,parameter: DefinitionParameters): LoadingStateUtil {
        return LoadingStateUtil()
    }
}
