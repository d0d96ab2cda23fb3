/*
 * Lets Moxy find and fill the presenter field of NaviSettingsFragment. getPresenterFields reports
 * one field named presenter, Moxy gets its NaviSettingsPresenter through the fragment's
 * providePresenter, and then bind stores it in the fragment.
 */
package ru.quasano.sdk.fines.presentation.settings.naviredesign

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code. Do not modify!
class `NaviSettingsFragment$$PresentersBinder` : PresenterBinder<NaviSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NaviSettingsFragment>> {
        val presenters = ArrayList<PresenterField<in NaviSettingsFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<NaviSettingsFragment>("presenter", null, NaviSettingsPresenter::class.java) {
        override fun bind(target: NaviSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in; the
            // field's declared class NaviSettingsPresenter keeps them matched.
            target.presenter = presenter as NaviSettingsPresenter
        }

        override fun providePresenter(target: NaviSettingsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
