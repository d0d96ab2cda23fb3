package com.vk.core.extensions

import android.net.Uri

/**
 * This uri with the query parameter [key]=[value] added.
 */
fun Uri.appendQueryParam(key: String, value: String): Uri =
    buildUpon().appendQueryParameter(key, value).build()
