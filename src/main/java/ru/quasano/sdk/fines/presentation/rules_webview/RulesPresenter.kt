/*
 * Adds nothing to BasePresenter; @InjectViewState has Moxy attach a view state for RulesView.
 */
package ru.quasano.sdk.fines.presentation.rules_webview

import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import ruleswebview.RulesView

@InjectViewState
class RulesPresenter() : BasePresenter<RulesView>() {

}
