package com.lanrotia.lanrotia.data.response.livestream

/**
 * Reply of a be-publisher request (live stream or voice room). Only success or failure is used,
 * so no field is declared.
 */
class BePublisher
