package app.accountcheck

import android.content.Intent

/**
 * Callback for account check result.
 */
interface AccountResultListener {

    /**
     * Receives the result of the account check.
     *
     * @param resultCode The integer result code.
     * @param data An [Intent] with result data.
     */
    fun onAccountResult(resultCode: Int, data: Intent?)
}
