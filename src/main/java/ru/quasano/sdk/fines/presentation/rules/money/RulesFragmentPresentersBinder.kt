/*
 * Tells Moxy that RulesFragment has one presenter field, named "presenter", of type
 * RulesPresenter. Moxy gets the instance from the fragment's providePresenter, which calls
 * getPresenter. bind then assigns it to the lateinit presenter field, so the field name and type
 * here must match the fragment's declaration.
 */
package ru.quasano.sdk.fines.presentation.rules.money

import moxy.PresenterBinder

open class `RulesFragment$$PresentersBinder`: PresenterBinder<ru.quasano.sdk.fines.presentation.rules.money.RulesFragment>() {


    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in ru.quasano.sdk.fines.presentation.rules.money.RulesFragment>> {
        // Sized for the single presenter field the fragment declares.
        var presenterFields = ArrayList<moxy.presenter.PresenterField<in ru.quasano.sdk.fines.presentation.rules.money.RulesFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    open inner class PresenterFieldBinding : moxy.presenter.PresenterField<ru.quasano.sdk.fines.presentation.rules.money.RulesFragment>( "presenter", null, ru.quasano.sdk.fines.presentation.rules.RulesPresenter::class.java) {

        override fun bind(delegate: ru.quasano.sdk.fines.presentation.rules.money.RulesFragment, presenter: moxy.MvpPresenter<*>) {
            // Throws ClassCastException if Moxy passes a presenter of another type.
            delegate.presenter = presenter as ru.quasano.sdk.fines.presentation.rules.RulesPresenter
        }

        override fun providePresenter(delegate: ru.quasano.sdk.fines.presentation.rules.money.RulesFragment): moxy.MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }

}
