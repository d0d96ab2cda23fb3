/*
 * A single shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.vk.superapp.browser.ui

internal object NoOpUnitCallback : Function0<Unit> {
    override fun invoke() = Unit
}
