/*
 * fromTypeName maps text to a constant only on an exact, case-sensitive match of typeName, so
 * "INAPP" gives UNKNOWN.
 */
package com.lanrotia.lanrotia.ui.paywall

enum class ProductResponseType(val typeName: String) {
    INAPP("inapp"),
    SUBS("subs"),
    UNKNOWN("unknown");

    companion object {
        fun fromTypeName(typeName: String): ProductResponseType {
            return values().find { it.typeName == typeName } ?: UNKNOWN
        }
    }
}
