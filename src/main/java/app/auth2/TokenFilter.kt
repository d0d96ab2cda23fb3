package app.auth2

/**
 * Возвращает true, если строка состоит только из табуляций и печатных ASCII-символов.
 */
internal fun isBlankAfterFilter(token: String): Boolean {
    val sb = StringBuilder()
    for (c in token) {
        // Tabs and 0x20..0x7e are skipped, so an empty token also yields true.
        if (c == 0x09.toChar() || c in (0x20.toChar()..0x7e.toChar())) {
            continue
        }
        sb.append(c)
    }
    // Empty means every character was a tab or printable ASCII.
    return sb.isEmpty()
}

/**
 * A token is valid when it holds only tabs and printable ASCII, the characters an HTTP header
 * value may carry.
 */
internal fun String.isValid(): Boolean = isBlankAfterFilter(this)
