/*
 * Pairs a Header with the translate Body, named by its full package.
 */
package com.lanrotia.lanrotia.data.response.translate

import com.lanrotia.lanrotia.data.response.Header

data class TranslateResponse(
    val body: com.lanrotia.lanrotia.data.response.translate.Body,
    val header: Header
)
