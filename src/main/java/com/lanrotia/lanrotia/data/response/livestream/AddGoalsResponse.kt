package com.lanrotia.lanrotia.data.response.livestream

/**
 * Reply of adding stream goals. Only success or failure is used, so no field is declared.
 */
class AddGoalsResponse
