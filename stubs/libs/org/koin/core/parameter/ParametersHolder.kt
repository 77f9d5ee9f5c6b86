// Stand-in for Koin 3's ParametersHolder: the app mixes Koin 2 and 3 names and builds on Koin 2.0.1,
// where the same thing is called DefinitionParameters.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
