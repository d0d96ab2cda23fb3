/*
 * No-argument function that disposes the wrapped validation disposable when invoked.
 */
package com.vk.auth.validation

private class DisposeAction(
    val disposable: VkPhoneValidationManager.VkPhoneValidationDisposableImpl
) : () -> Unit {

    override fun invoke() {
        disposable.dispose()
    }
}
