/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.vk.superapp.browser.ui

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
