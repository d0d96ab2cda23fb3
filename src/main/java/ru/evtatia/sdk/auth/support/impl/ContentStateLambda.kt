package ru.evtatia.sdk.auth.support.impl

import ru.evtatia.sdk.auth.support.TechnicalSupport
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext

internal object ContentStateLambda :
    (RuntimeViewModelContext<TechnicalSupport.State, TechnicalSupport.Action, TechnicalSupport.Effect>) -> Reducer<TechnicalSupport.State, TechnicalSupport.Action> {
    /**
     * Every new view model starts in Content, and ShowContentState handles its actions with the
     * runtime.
     */
    override fun invoke(
        runtime: RuntimeViewModelContext<TechnicalSupport.State, TechnicalSupport.Action, TechnicalSupport.Effect>,
    ): Reducer<TechnicalSupport.State, TechnicalSupport.Action> = Reducer(
        TechnicalSupport.State.Content,
        ShowContentState(runtime)
    )
}
