/*
 * Reacts to code-state updates by clearing the typed code and resetting input when the state
 * really changes, and by clearing the input's error mark for every state except NotReceive.
 */
package com.vk.auth.verification.base.controllers

import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.base.delegates.EditTextDelegate

class CodeStateHandler(private val editTextDelegate: EditTextDelegate) {

    private var currentState: CodeState? = null

    fun setCodeState(codeState: CodeState) {
        // The first state ever set, the same state again by equals, or a switch to NotReceive all
        // leave the typed code in place.
        if (currentState != null && currentState != codeState) {
            when (codeState) {
                is CodeState.NotReceive -> { }
                else -> {
                    editTextDelegate.setCode("")
                    editTextDelegate.resetInput()
                }
            }
        }

        currentState = codeState

        when (codeState) {
            is CodeState.NotReceive -> {
            }
            else -> editTextDelegate.setErrorState(false)
        }
    }
}
