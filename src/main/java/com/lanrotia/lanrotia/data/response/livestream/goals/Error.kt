/*
 * Error details whose fields are all typed Any, so callers must cast them.
 */
package com.lanrotia.lanrotia.data.response.livestream.goals

data class Error(
    val errorCode: Any,
    val errorTitle: Any,
    val message: Any
)
