/*
 * Takes any Context rather than an Activity and, when invoked, shows a short toast with the mapped
 * text for the error.
 */
package com.vk.auth.oauth

import android.content.Context
import android.widget.Toast
import com.vk.auth.utils.ErrorMessageMapper

private class ContextErrorToast(
    private val context: Context,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, ErrorMessageMapper.toErrorMessage(context, error).text, Toast.LENGTH_SHORT).show()
    }
}
