/*
 * Registers the fragment's single presenter field with Moxy. providePresenter obtains the instance
 * through createMigrationPresenter, and bind assigns it to the fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.migrationfromyamoney

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `MigrationFragment$$PresentersBinder` : PresenterBinder<MigrationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in MigrationFragment>> {
        val presenterFields = ArrayList<PresenterField<in MigrationFragment>>(1)
        presenterFields.add(MigrationPresenterField())
        return presenterFields
    }

    inner class MigrationPresenterField : PresenterField<MigrationFragment>("presenter", null, MigrationPresenter::class.java) {
        override fun bind(target: MigrationFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes back a MigrationPresenter; any other type throws
            // ClassCastException.
            target.presenter = presenter as MigrationPresenter
        }

        override fun providePresenter(target: MigrationFragment): MvpPresenter<*> {
            return target.createMigrationPresenter()
        }
    }
}
