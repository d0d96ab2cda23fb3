/*
 * When invoked, shows a short toast on the Activity, with text that ErrorMessageMapper derives
 * from the held error.
 */
package com.vk.auth.oauth

import android.app.Activity
import android.widget.Toast
import com.vk.auth.utils.ErrorMessageMapper

private class ActivityErrorToast(
    private val activity: Activity,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, ErrorMessageMapper.toErrorMessage(activity, error).text, Toast.LENGTH_SHORT).show()
    }
}
