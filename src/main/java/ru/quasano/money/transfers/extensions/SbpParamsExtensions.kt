/*
 * Replaces each whitespace character in the SbpParams phone with a non-breaking space.
 */
package ru.quasano.money.transfers.extensions

import ru.quasano.money.transfers.repository.SbpParams

private val spaceRegex: Regex by lazy { "\\s".toRegex() }

internal fun SbpParams.toNonBreakingSpaces(): String = spaceRegex.replace(phone, "\u00a0")
