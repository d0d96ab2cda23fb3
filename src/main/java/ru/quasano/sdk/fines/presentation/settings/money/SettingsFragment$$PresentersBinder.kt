/*
 * Lets Moxy build SettingsPresenter through SettingsFragment.createPresenter and store the
 * presenter in the fragment's presenter property, whether it was just created or kept by Moxy.
 */
package ru.quasano.sdk.fines.presentation.settings.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of SettingsFragment.
 */
class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        return listOf(PresenterFieldBinding())
    }

    /**
     * With a null tag, Moxy uses its default tag for this field. SettingsPresenter must be the
     * class that bind casts to.
     */
    inner class PresenterFieldBinding : PresenterField<SettingsFragment>(
        "presenter",
        null,
        SettingsPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: SettingsFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }

        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SettingsPresenter
        }
    }
}
