/*
 * Tells Moxy how to fill AutoPayInfoFragment's presenter field. getPresenterFields returns a
 * one-item list holding a PresenterBinding. Its providePresenter asks the fragment for the
 * instance, and its bind writes the resulting presenter back into target.presenter.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayinfo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter

class `AutoPayInfoFragment$$PresentersBinder` : PresenterBinder<AutoPayInfoFragment>() {
  override fun getPresenterFields(): List<PresenterField<in AutoPayInfoFragment>> {
    val presenterBindings: MutableList<PresenterField<in AutoPayInfoFragment>> =
        ArrayList<PresenterField<in AutoPayInfoFragment>>(1)
    presenterBindings.add(PresenterBinding())
    return presenterBindings
  }

  inner class PresenterBinding :
      PresenterField<AutoPayInfoFragment>("presenter", null, AutoPayInfoPresenter::class.java) {
    override fun bind(target: AutoPayInfoFragment, presenter: MvpPresenter<*>): Unit {
      // The cast throws ClassCastException if Moxy passes any presenter other than an
      // AutoPayInfoPresenter.
      target.presenter = presenter as AutoPayInfoPresenter
    }

    override fun providePresenter(target: AutoPayInfoFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
