/*
 * Tells Moxy how to create and attach the fragment's presenter. getPresenterFields lists one field
 * binding: providePresenter gets the instance from createPresenter, and bind stores it in the
 * fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `FineDetailMoneyFragment$$PresentersBinder` : PresenterBinder<FineDetailMoneyFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FineDetailMoneyFragment>> {
        val presenterFields = ArrayList<PresenterField<in FineDetailMoneyFragment>>(1)
        presenterFields.add(
            PresenterFieldBinding()
        )
        return presenterFields
    }

    /**
     * Binds the property named "presenter", with a null tag, to FineDetailMoneyPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<FineDetailMoneyFragment>(
        "presenter", null, FineDetailMoneyPresenter::class.java
    ) {
        override fun bind(
            target: FineDetailMoneyFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as FineDetailMoneyPresenter
        }

        override fun providePresenter(delegateTarget: FineDetailMoneyFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
