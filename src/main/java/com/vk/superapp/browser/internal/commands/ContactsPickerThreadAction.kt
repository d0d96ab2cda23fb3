/*
 * Runs ContactsPickerAction through ThreadUtils.runOnUiThread, so the picker is launched on the UI
 * thread whatever thread invokes this.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.core.utils.ThreadUtils

internal class ContactsPickerThreadAction(
    private val owner: ContactsPickerCommand
) : Function0<Unit> {

    override fun invoke() {
        ThreadUtils.runOnUiThread(runnable = ContactsPickerAction(owner))
    }
}
