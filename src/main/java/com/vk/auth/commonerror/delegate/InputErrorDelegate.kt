package com.vk.auth.commonerror.delegate

/**
 * Shows an error on the input field the failed request was made from.
 */
fun interface InputErrorDelegate {
    fun showInputError(message: String)
}
