/*
 * Creates BillingManager from the Android context that Koin was started with, which must be set at
 * Koin start-up.
 */
package com.lanrotia.lanrotia.module

import com.lanrotia.lanrotia.billing.BillingManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val billingManagerDefinition: Definition<BillingManager> = {
    BillingManager(androidContext())
}
