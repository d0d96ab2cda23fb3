package com.vk.registration.funnels

/**
 * A flag as a registration field value: "1" for true, "0" for false.
 */
fun Boolean.toFieldValue(): String = if (this) "1" else "0"
