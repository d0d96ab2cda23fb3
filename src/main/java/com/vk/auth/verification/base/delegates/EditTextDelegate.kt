package com.vk.auth.verification.base.delegates

/**
 * The code input of a code check screen, as the screen's controllers change it.
 */
interface EditTextDelegate {

    /**
     * Puts [code] in the input, replacing what was typed.
     */
    fun setCode(code: String)

    /**
     * Puts the input back in its state before typing (cursor and focus).
     */
    fun resetInput()

    /**
     * Shows the input as wrong ([isError] true) or as normal.
     */
    fun setErrorState(isError: Boolean)
}
