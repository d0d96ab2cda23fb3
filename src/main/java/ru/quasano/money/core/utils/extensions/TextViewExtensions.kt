package ru.quasano.money.core.utils.extensions

import android.text.InputFilter
import android.text.util.Linkify
import android.widget.TextView
import java.util.regex.Pattern

/**
 * Matches the evtatia scheme case-insensitively up to the next whitespace; the pattern is
 * compiled once on first use.
 */
private val yamoneyDeepLinkPattern: Pattern by lazy {
    Pattern.compile(
        "\\b(yoomoney://.?\\S*)",
        Pattern.DOTALL or Pattern.MULTILINE or Pattern.CASE_INSENSITIVE
    )
}

fun TextView.addFilter(filter: InputFilter) {
    // The filter is appended after any existing filters rather than replacing them.
    filters = filters + filter
}

fun TextView.clearFilters() {
    filters = arrayOf()
}

/**
 * Преобразует ссылки с deep link схемой приложения из содержимого [TextView]
 * в кликабельные ссылки.
 */
fun TextView.linkifyYamoneyLinks() {
    Linkify.addLinks(this, yamoneyDeepLinkPattern, "evtatia://")
}
