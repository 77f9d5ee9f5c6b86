/*
 * Wraps a list of UserCombinedData so that it can be passed around as a single value.
 */
package com.lanrotia.lanrotia.ui.new_ui.one_to_one

data class UserListData(
    val data: List<UserCombinedData>,
)
