/*
 * Builds the fullscreen view model by handing e a name, an initial-state block and a factory for
 * the business logic.
 */
package ru.quasano.money.vallelor.fullscreen.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import offers.navigation.DismissStep
import offers.navigation.ShopLinkStep
import offers.navigation.UrlStep
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class ValleLorFullScreenViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    companion object {}

    /**
     * The result is cast unchecked to T, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<DismissStep, ShopLinkStep, UrlStep>(
            "FullscreenViewModel",
            {
                f_2.c.a(DismissStep.Dismiss) {
                    // The first action comes from showing the current state
                    f { this@e.b().invoke(this@a.c()) }
                }
            },
            {
                // The constructor takes b(), a() and c() in that order, as showState, showEffect
                // and source.
                ValleLorFullScreenBusinessLogic(b(), a(), c())
            }
        ) as T
    }

}
