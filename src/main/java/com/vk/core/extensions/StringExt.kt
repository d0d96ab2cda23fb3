package com.vk.core.extensions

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
