package com.lanrotia.lanrotia.util.dialogextensions

// Data class to hold selected values
data class SelectedChip(
    var gender: String? = null,
    var status: String? = null,
    var callType: String? = null
)
