/*
 * Lets Moxy find and fill the presenter field of NotificationsFragment. getPresenterFields reports
 * one field named presenter, Moxy gets its NotificationsPresenter through the fragment's
 * providePresenter, and then bind stores it in the fragment.
 */
package ru.quasano.sdk.fines.presentation.settings.notifications

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code. Do not modify!
class `NotificationsFragment$$PresentersBinder` : PresenterBinder<NotificationsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsFragment>> {
        val presenters = ArrayList<PresenterField<in NotificationsFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<NotificationsFragment>("presenter", null, NotificationsPresenter::class.java) {
        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in; the
            // field's declared class NotificationsPresenter keeps them matched.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(target: NotificationsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
