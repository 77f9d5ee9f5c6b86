/*
 * Supplies SharedPreferences from getSharedPrefs, called with the Application that Koin was
 * started with.
 */
package com.lanrotia.lanrotia.module

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val sharedPrefsDefinition: Definition<SharedPreferences> = { getSharedPrefs(androidApplication()) }
