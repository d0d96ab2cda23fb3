/*
 * Tells Moxy that CheckFragment has one presenter field: the presenter is created through the
 * fragment's own providePresenter and then assigned to the fragment's presenter field by bind.
 */
package ru.quasano.sdk.fines.presentation.history.check.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.quasano.sdk.fines.presentation.history.check.CheckPresenter

open class `CheckFragment$$PresentersBinder` : PresenterBinder<CheckFragment>() {

    /**
     * The field is registered under "presenter" with no presenter id, and its presenter class is
     * CheckPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<CheckFragment>(
        "presenter",
        null,
        CheckPresenter::class.java
    ) {
        override fun bind(instance: CheckFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns a CheckPresenter.
            instance.presenter = presenter as CheckPresenter
        }

        override fun providePresenter(instance: CheckFragment): MvpPresenter<*> {
            return instance.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CheckFragment>> {
        // Capacity 1 matches the single binding added below.
        val list = ArrayList<PresenterField<in CheckFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }
}
