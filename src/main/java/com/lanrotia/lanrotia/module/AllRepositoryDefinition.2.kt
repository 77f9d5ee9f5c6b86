/*
 * Builds the repository that Koin hands out under the AllRepositoryContract type, fetching each of
 * its four collaborators from the resolving scope at the moment the definition runs.
 */
package com.lanrotia.lanrotia.module

import android.content.Context
import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.AllRepositoryContract
import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.util.TokenUtil
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AllRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AllRepositoryContract> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AllRepositoryContract {
        // The REST interface is looked up by the qualifier "restInterface", so it must be
        // registered under exactly that name; any lookup without a matching definition makes Koin
        // throw.
        return AllRepository(
            restInterface = p1.get<RestInterface>(named("restInterface")),
            tokenUtil = p1.get<TokenUtil>(),
            context = p1.get<Context>(),
            remoteSource = p1.get<RemoteSource>()
        )
    }
}
