/*
 * Converts between lists of code strings and coded values, one element per element, keeping order.
 */
package common.extensions

import app.datetime.format.CodedEnumLookup

fun <T : CodedEnumLookup.CodedValue<T>> Iterable<String>.createFromCodes(
    prototype: T,
): List<T> = map { code -> CodedEnumLookup.findByCode(prototype, code) }

fun <T : CodedEnumLookup.CodedValue<T>> Iterable<T>.extractCodes(): List<String> = map { it.code }
