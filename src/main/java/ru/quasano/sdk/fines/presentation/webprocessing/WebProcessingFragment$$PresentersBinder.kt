/*
 * Moxy reads one field description from this binder and creates WebProcessingPresenter through the
 * fragment's providePresenter, which returns getPresenterLazy. It then writes the presenter into
 * the lateinit presenter property through bind.
 */
package ru.quasano.sdk.fines.presentation.webprocessing

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lets Moxy find and fill the single presenter field of WebProcessingFragment.
 */
class `WebProcessingFragment$$PresentersBinder` : PresenterBinder<WebProcessingFragment>() {
  override fun getPresenterFields(): List<PresenterField<in WebProcessingFragment>> {
    val presenterBindings: MutableList<PresenterField<in WebProcessingFragment>> =
        ArrayList<PresenterField<in WebProcessingFragment>>(1)
    // One entry for the one @InjectPresenter field.
    presenterBindings.add(PresenterBinding())
    return presenterBindings
  }

  inner class PresenterBinding :
      PresenterField<WebProcessingFragment>("presenter", null, WebProcessingPresenter::class.java) {
    override fun bind(target: WebProcessingFragment, presenter: MvpPresenter<*>): Unit {
      // The fragment's onCreate uses presenter after super.onCreate, so this binding must have run
      // by then, or the lateinit access throws.
      target.presenter = presenter as WebProcessingPresenter
    }

    override fun providePresenter(target: WebProcessingFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }
}
