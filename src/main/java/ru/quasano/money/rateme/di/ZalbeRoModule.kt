package ru.quasano.money.rateme.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import app.feedback.ZalbeRoContent
import galdarel.RateMeRepository
import ru.quasano.money.rateme.zalbeRo.ZalbeRoAction
import ru.quasano.money.rateme.zalbeRo.ZalbeRoEffect
import ru.quasano.money.rateme.zalbeRo.ZalbeRoState
import ru.quasano.money.rateme.zalbeRo.impl.ZalbeRoBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import rateme.zalbero.ZalbeRoUseCase
import rateme.zalbero.ZalbeRoUseCaseImpl

@Module
class ZalbeRoModule {

    /**
     * Wraps the repository, which the component's dependencies or modules must bind, so the view
     * model gets it only through ZalbeRoUseCase.
     */
    @Provides
    fun createInteractor(repository: RateMeRepository): ZalbeRoUseCase {

        return ZalbeRoUseCaseImpl(repository)
    }

    @Provides
    fun viewModelV2(interactor: ZalbeRoUseCase): ViewModel {

        // The screen always starts in the content state with a new blank form; nothing is
        // prefilled.
        return RuntimeViewModel<ZalbeRoState, ZalbeRoAction, ZalbeRoEffect>(
            "ZalbeRo",
            {
                // initial output: an empty form whose state is handed to the context's first function
                f_2(ZalbeRoState.ZalbeRoContent(ZalbeRoContent())) {
                    f { this@RuntimeViewModel.b()(c()) }
                }
            },
            {

                // The interactor is the fourth argument, after b(), a() and c(), so sending goes
                // through the use case rather than the repository directly.
                ZalbeRoBusinessLogic(b(), a(), c(), interactor)
            }
        )
    }

    companion object
}
