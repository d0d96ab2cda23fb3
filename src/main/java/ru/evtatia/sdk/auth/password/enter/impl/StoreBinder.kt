package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext
import ru.evtatia.sdk.march.input

// Registers a task on the scope that hands its state to the store's state handler.
fun StoreBinder(store: RuntimeViewModelContext<PasswordEnter.State, PasswordEnter.Action, PasswordEnter.Effect>): Reducer.ReducerScope<PasswordEnter.State.Content, PasswordEnter.Action>.() -> Unit = {
            input { store.showState.invoke(state) }
}
