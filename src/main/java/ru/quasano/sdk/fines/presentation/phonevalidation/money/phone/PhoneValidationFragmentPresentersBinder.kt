/*
 * Binds PhoneValidationFragment's one presenter for Moxy. The single PresenterBinding creates the
 * presenter through the fragment's createPresenter and assigns it to the fragment's presenter
 * property.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.phone

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PhoneValidationFragment$$PresentersBinder` : PresenterBinder<PhoneValidationFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in PhoneValidationFragment>> =
        java.util.ArrayList<PresenterField<in PhoneValidationFragment>>(1).apply {
            this.add(
                PresenterBinding())
        }

    /**
     * Registered under the tag "presenter", with PhoneValidationPresenter as the presenter class.
     */
    inner class PresenterBinding : PresenterField<PhoneValidationFragment>("presenter", null,
        PhoneValidationPresenter::class.java) {
        override fun bind(target: PhoneValidationFragment, presenter: MvpPresenter<*>) {
            // The cast throws for a presenter of any other class.
            target.presenter = presenter as PhoneValidationPresenter
        }

        override fun providePresenter(target: PhoneValidationFragment): MvpPresenter<*> =
            target.createPresenter()
    }
}
