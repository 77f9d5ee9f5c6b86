/*
 * Lists the kinds of permission that choose which settings screen opens.
 */
package com.lanrotia.lanrotia.util.notification

enum class PermissionType {
    NOTIFICATION,
    CAMERA,
    LOCATION,
    STORAGE,
    MICROPHONE
}
