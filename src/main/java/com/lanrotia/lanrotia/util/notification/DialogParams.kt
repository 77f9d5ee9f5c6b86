/*
 * Holds the dialog theme and string resource ids for a permission rationale dialog.
 */
package com.lanrotia.lanrotia.util.notification

data class DialogParams(
    val dialogTheme: Int,
    val dialogTitle: Int,
    val dialogMsg: Int,
    val dialogPositiveButton: Int,
    val dialogNegativeButton: Int
)
