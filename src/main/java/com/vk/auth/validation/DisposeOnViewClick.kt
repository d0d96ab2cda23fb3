/*
 * View callback that ignores the passed view and disposes the held validation disposable.
 */
package com.vk.auth.validation

import android.view.View

private class DisposeOnViewClick(
    val disposable: VkPhoneValidationManager.VkPhoneValidationDisposableImpl
) : (View) -> Unit {

    override fun invoke(view: View) {
        disposable.dispose()
    }

}
