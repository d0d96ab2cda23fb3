/*
 * Callback taking no arguments that calls dispose on its validation disposable.
 */
package com.vk.auth.validation

private class DisposeActionAlt(
    val disposable: VkPhoneValidationManager.VkPhoneValidationDisposableImpl
) : () -> Unit {

    override fun invoke() {
        disposable.dispose()
    }
}
