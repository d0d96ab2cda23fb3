/*
 * Registers the activity's single presenter field with Moxy. providePresenter obtains the instance
 * through createYandexPresenter, and bind assigns it to the activity's presenter property.
 */
package ru.quasano.sdk.fines.presentation.mainscreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `YooFinesActivity$$PresentersBinder` : PresenterBinder<YooFinesActivity>() {
    override fun getPresenterFields(): List<PresenterField<in YooFinesActivity>> {
        val presenterFields = ArrayList<PresenterField<in YooFinesActivity>>(1)
        presenterFields.add(YooFinesPresenterField())
        return presenterFields
    }

    inner class YooFinesPresenterField : PresenterField<YooFinesActivity>("presenter", null, YandexFinesPresenter::class.java) {
        override fun bind(target: YooFinesActivity, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy passes back a YandexFinesPresenter; any other type throws
            // ClassCastException.
            target.presenter = presenter as YandexFinesPresenter
        }

        override fun providePresenter(target: YooFinesActivity): MvpPresenter<*> {
            return target.createYandexPresenter()
        }
    }
}
