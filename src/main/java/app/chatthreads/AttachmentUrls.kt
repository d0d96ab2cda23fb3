/*
 * Builds an operator's photo URL: a path without "https" gets filesUrl and a slash prepended; no
 * photo gives null.
 */
package app.chatthreads

import app.chat.model.Operator

fun Operator.resolveUrl(filesUrl: String): String? {
    return buildUrl(this, filesUrl)
}

private fun buildUrl(operator: Operator, filesUrl: String): String? {
    return operator.photoUrl?.let {
        if (!it.contains("https")) "$filesUrl/$it" else it
    }
}
