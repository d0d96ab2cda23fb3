package com.vk.core.extensions

import java.util.Locale

private val whitespaceRun = "\\s+".toRegex()

/**
 * This text, or null when it is null or empty.
 */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/**
 * This text with every run of white space (line breaks included) made one space and the ends
 * trimmed, ready to be shown on one line.
 */
fun String.cleanText(): String = replace(whitespaceRun, " ").trim()

/**
 * This text as a label on the screen: its first letter capitalized in the device's language, the
 * rest as it is.
 */
fun String.toDisplayText(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/**
 * This text as the label of a dialog button: upper case in the device's language, as the dialog
 * buttons are shown.
 */
fun String.toButtonText(): String = uppercase(Locale.getDefault())
