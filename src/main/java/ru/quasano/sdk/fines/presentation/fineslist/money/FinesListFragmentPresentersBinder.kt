/*
 * Binds the fragment's presenter for the presenter library through one field binding named
 * "presenter". That binding gets an instance from the fragment's providePresenter and assigns it
 * to the fragment's field.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FinesListFragment$$PresentersBinder` : PresenterBinder<FinesListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FinesListFragment>> {
        val rtnVal: MutableList<PresenterField<in FinesListFragment>> = ArrayList(1)
        rtnVal.add(PresenterFieldBinding())
        return rtnVal
    }

    inner class PresenterFieldBinding : PresenterField<FinesListFragment>("presenter", null, FinesListPresenter::class.java) {

        override fun bind(objectToBind: FinesListFragment, moxyPresenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any other presenter type.
            objectToBind.presenter = moxyPresenter as FinesListPresenter
        }

        override fun providePresenter(objectToBind: FinesListFragment): MvpPresenter<*> =
            objectToBind.providePresenter()
    }
}
