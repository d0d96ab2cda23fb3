package com.vk.auth.utils

/**
 * The base url of the API methods on [host] (e.g. "api.vk.com" gives
 * "https://api.vk.com/method/").
 */
fun buildApiUrl(host: String): String = "https://$host/method/"
