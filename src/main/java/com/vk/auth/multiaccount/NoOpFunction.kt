/*
 * Defines a one-argument function that ignores its input and returns Unit; it is private to this
 * file.
 */
package com.vk.auth.multiaccount

private object NoOpFunction : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // no-op
    }
}
