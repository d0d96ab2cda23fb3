/*
 * Moxy asks this binder for the fragment's presenter field, creates the presenter through the
 * fragment's providePresenter, which returns getPresenter(), and then hands it to bind to assign
 * it to the lateinit presenter property.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of AdditionalDataFragment.
 */
class `AdditionalDataFragment$$PresentersBinder` : PresenterBinder<AdditionalDataFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdditionalDataFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<AdditionalDataFragment>(
        "presenter",
        null,
        AdditionalDataPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: AdditionalDataFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        override fun bind(target: AdditionalDataFragment, presenter: MvpPresenter<*>) {
            // Assigning here initialises the lateinit presenter that onViewCreated and
            // onBackPressed read.
            target.presenter = presenter as AdditionalDataPresenter
        }
    }
}
