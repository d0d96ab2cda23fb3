package com.vk.core.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The elements as an [ArrayList]: this list itself when it already is one, else a copy.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)

/**
 * True when this text is neither null nor empty.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * True when this text holds something besides whitespace.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.hasText(): Boolean {
    contract { returns(true) implies (this@hasText != null) }
    return !isNullOrBlank()
}

/**
 * Runs [action] on every element in order; an element whose action throws is passed with its
 * error to [errorHandler] and the remaining elements still run.
 */
inline fun <T> Iterable<T>.forEachSafe(errorHandler: (Throwable) -> Unit, action: (T) -> Unit) {
    for (element in this) {
        try {
            action(element)
        } catch (e: Throwable) {
            errorHandler(e)
        }
    }
}
