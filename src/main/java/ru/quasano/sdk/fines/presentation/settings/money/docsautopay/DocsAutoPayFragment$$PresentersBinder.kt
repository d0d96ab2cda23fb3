/*
 * Binds the fragment's single presenter field for Moxy. getPresenterFields returns a one-element
 * list. That binding injects the supplied presenter into target.presenter and gets new instances
 * from the fragment's providePresenter.
 */
package ru.quasano.sdk.fines.presentation.settings.money.docsautopay

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DocsAutoPayFragment$$PresentersBinder` :
    PresenterBinder<DocsAutoPayFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DocsAutoPayFragment>> {
        val list = ArrayList<PresenterField<in DocsAutoPayFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<DocsAutoPayFragment>(
        "presenter", null,
        DocsAutoPayPresenter::class.java
    ) {

        override fun bind(target: DocsAutoPayFragment, presenter: MvpPresenter<*>) {
            // An unchecked cast: a presenter of any other type throws ClassCastException here.
            target.presenter = presenter as DocsAutoPayPresenter
        }

        override fun providePresenter(target: DocsAutoPayFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
