/*
 * Does the same wiring for AutoPayNameFragment. The single PresenterBinding gets the presenter
 * through the fragment's providePresenter method. bind then stores it in the fragment's presenter
 * field, cast to AutoPayNamePresenter, and the cast throws if any other type arrives.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.autopayname

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AutoPayNameFragment$$PresentersBinder` : PresenterBinder<AutoPayNameFragment>() {
  override fun getPresenterFields(): List<PresenterField<in AutoPayNameFragment>> {
    val presenterBindings: MutableList<PresenterField<in AutoPayNameFragment>> =
        ArrayList<PresenterField<in AutoPayNameFragment>>(1)
    presenterBindings.add(PresenterBinding())
    return presenterBindings
  }

  inner class PresenterBinding :
      PresenterField<AutoPayNameFragment>("presenter", null, AutoPayNamePresenter::class.java) {
    override fun bind(target: AutoPayNameFragment, presenter: MvpPresenter<*>): Unit {
      target.presenter = presenter as AutoPayNamePresenter
    }

    override fun providePresenter(target: AutoPayNameFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
