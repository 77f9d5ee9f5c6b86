/*
 * Creates util.UserManager with one dependency resolved by type from Koin.
 */
package com.lanrotia.lanrotia.module

import org.koin.core.definition.Definition

val userManagerDefinition: Definition<com.lanrotia.lanrotia.util.UserManager> = { com.lanrotia.lanrotia.util.UserManager(get()) }
