/*
 * When invoked, shows a short toast with the fixed AuthStrings.toastMessage text on the held
 * context.
 */
package com.vk.auth.oauth

import android.content.Context
import android.widget.Toast
import com.vk.auth.common.AuthStrings

private class ShowToastMessage(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, AuthStrings.toastMessage, Toast.LENGTH_SHORT).show()
    }
}
