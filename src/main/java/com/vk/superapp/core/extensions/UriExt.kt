package com.vk.superapp.core.extensions

import android.net.Uri
import com.vk.core.util.getLangCode

/**
 * Readies a page address of the API host: the page is asked for in the app's language.
 */
fun Uri.Builder.prepare(): Uri.Builder = appendQueryParameter("lang", getLangCode())
