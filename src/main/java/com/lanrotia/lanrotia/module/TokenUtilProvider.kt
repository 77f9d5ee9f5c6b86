/*
 * Creates a new TokenUtil and resolves nothing from the scope.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.util.TokenUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TokenUtilProvider {
    operator fun invoke(scope:Scope,parameter: DefinitionParameters): TokenUtil {
        // TokenUtil takes no constructor arguments, and a new one is returned on every call.
        return TokenUtil()
    }
}
