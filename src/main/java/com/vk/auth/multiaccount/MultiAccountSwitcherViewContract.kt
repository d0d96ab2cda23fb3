/*
 * Lets the switcher hand its view one complete state at a time.
 */
package com.vk.auth.multiaccount

internal interface MultiAccountSwitcherViewContract {

    fun setState(state: MultiAccountSwitcherState)
}
