package ru.quasano.money.identification.di

import androidx.lifecycle.ViewModel
import ru.quasano.money.identification.esia.success.impl.IdentificationEsiaSuccessBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import state.EsiaSuccessEffect
import state.IdentificationEsiaSuccessState
import state.IdentificationEsiaSuccessAction

/**
 * Фабрика для создания бизнес-логики успешной ЕСИА идентификации.
 */
internal class IdentificationEsiaSuccessModule {

    /**
     * The screen starts in IdentificationEsiaSuccessState.Ready and takes no interactor or analytics, so the business
     * logic is built from runtime parts alone.
     */
    fun createViewModel(): ViewModel = RuntimeViewModel<IdentificationEsiaSuccessState, IdentificationEsiaSuccessAction, EsiaSuccessEffect>(
        BUSINESS_LOGIC_NAME,
        // initial state, shown as soon as the view model starts
        { f_2(IdentificationEsiaSuccessState.Ready) { f { this@RuntimeViewModel.b()(c()) } } },
        {
            IdentificationEsiaSuccessBusinessLogic(a(), c())
        }
    )

    companion object {

        // Serves as the view model's name, so it must differ from the other modules' names.
        internal const val BUSINESS_LOGIC_NAME = "IdentificationEsiaSuccess"
    }
}
