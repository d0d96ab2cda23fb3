/*
 * Event handler that marks the presenter connected and ignores the event's contents.
 */
package ru.quasano.money.chatthreads.service

import app.chatthreads.event.ChatEvent

internal class DeviceInfoReceivedHandler(private val presenter: ChatMessageServicePresenter) : (ChatEvent) -> Unit {

    override fun invoke(event: ChatEvent) {
        presenter.connected = true
        // An inactive presenter hides the keyboard and becomes active, so history is requested
        // only from the next event on.
        if (presenter.active) {
            presenter.requestMessageHistoryOf()
        } else {
            presenter.onView(HideKeyboardOnDeviceInfo)
            presenter.active = true
        }
    }
}
