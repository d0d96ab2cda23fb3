/*
 * An action with no arguments that does nothing when invoked.
 */
package com.vk.auth.ui.password.askpassword

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }

}
