package ru.quasano.money.rateme.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import app.state5.Placeholder
import app.state5.RateResultInfoState
import ru.quasano.money.rateme.resultInfo.RateResultInfoAction
import ru.quasano.money.rateme.resultInfo.impl.RateResultInfoBusinessLogic
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

@Module
class RateResultInfoModule {

    @Provides
    fun rateResultInfoViewModel(): ViewModel {

        // The type arguments fix the state, action and effect types for this screen, with RateResultInfoState
        // as state and Placeholder as effect.
        return RuntimeViewModel<RateResultInfoState, RateResultInfoAction, Placeholder>(
            "rateResultInfo",
            {
                // initial output: the builder's state is handed to the context's first function
                f_2(RateResultInfoState.Tick) {
                    f { this@RuntimeViewModel.b()(c()) }
                }
            },
            {

                // The business logic is built in the second lambda; b(), a() and c() are passed in
                // the same order as in ZalbeRoModule.
                RateResultInfoBusinessLogic(
                    b(),
                    a(),
                    c()
                )
            }
        )
    }

    companion object
}
