/*
 * Provider that always returns false, never null, even though its type is nullable.
 */
package com.vk.auth.main

internal object FalseProvider : () -> Boolean? {

    override fun invoke() = false
}
