/*
 * Takes a View, ignores it, and disposes the wrapped validation disposable on each call.
 */
package com.vk.auth.validation

import android.view.View

private class DisposeOnViewClickAlt(
    val disposable: VkPhoneValidationManager.VkPhoneValidationDisposableImpl
) : (View) -> Unit {

    override fun invoke(view: View) {
        disposable.dispose()
    }
}
