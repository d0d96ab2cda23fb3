/*
 * Works like ActivityErrorToast: when invoked, shows a short toast with the text that
 * ErrorMessageMapper maps from the error.
 */
package com.vk.auth.oauth

import android.app.Activity
import android.widget.Toast
import com.vk.auth.utils.ErrorMessageMapper

private class ActivityErrorToastCopy(
    private val activity: Activity,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, ErrorMessageMapper.toErrorMessage(activity, error).text, Toast.LENGTH_SHORT).show()
    }
}
