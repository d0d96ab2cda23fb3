package com.vk.core.util

import java.util.Locale

/**
 * The language of the device's locale as an ISO 639 code (e.g. "ru"), sent to the server so
 * that it answers in that language.
 */
fun getLangCode(): String = Locale.getDefault().language
