/*
 * Tells Moxy the fragment has one presenter field, named presenter: the fragment's own
 * providePresenter supplies the instance, and bind stores it into the lateinit property.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
open class `SMSValidationFragment$$PresentersBinder` : PresenterBinder<SMSValidationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SMSValidationFragment>> {
        return listOf(PresenterBinding())
    }

    open inner class PresenterBinding: PresenterField<SMSValidationFragment>("presenter", null, SMSValidationPresenter::class.java) {

        override fun bind(target: SMSValidationFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another class.
            target.presenter = presenter as SMSValidationPresenter
        }

        override fun providePresenter(delegateTarget: SMSValidationFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
