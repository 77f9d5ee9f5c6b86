/*
 * Builds AllRepository for Koin by pulling its four collaborators from the calling scope.
 */
package com.lanrotia.lanrotia.module

import android.content.Context

import com.lanrotia.lanrotia.data.AllRepository
import com.lanrotia.lanrotia.data.source.RemoteSource
import com.lanrotia.lanrotia.network.RestInterface
import com.lanrotia.lanrotia.util.TokenUtil

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AllRepositoryDefinition : Function2<Scope, DefinitionParameters, AllRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AllRepository {
        // RestInterface is looked up by the qualifier restInterface, so it must be registered
        // under that exact name; the other three resolve by type alone.
        return AllRepository(
            scope.get<RestInterface>(named("restInterface")),
            scope.get<TokenUtil>(),
            scope.get<Context>(),
            scope.get<RemoteSource>(),
        )
    }
}
