package ru.evtatia.sdk.march

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The [RuntimeViewModel] stored under [key] in this owner's store, made by the factory [factory] gives when it is
 * first needed. The owner is asked for its store only on first access, so a fragment may declare it as a field.
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> ViewModelStoreOwner.viewModel(
    key: String,
    factory: () -> ViewModelProvider.Factory,
): Lazy<RuntimeViewModel<STATE, ACTION, EFFECT>> = lazy {
    @Suppress("UNCHECKED_CAST")
    ViewModelProvider(this, factory())[key, RuntimeViewModel::class.java] as RuntimeViewModel<STATE, ACTION, EFFECT>
}

/**
 * A provider over [owner]'s store whose factory builds the [createViewModel] feature [name] from [initial], [logic]
 * and [commandProcessor].
 */
fun <STATE : Any, ACTION : Any, EFFECT : Any> g(
    owner: ViewModelStoreOwner,
    name: String,
    initial: Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    logic: (STATE, ACTION) -> Triple<STATE, Command<*, ACTION>?, EFFECT?>,
    commandProcessor: suspend (Command<*, ACTION>) -> ACTION,
): ViewModelProvider = ViewModelProvider(owner, object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return createViewModel(name, initial, logic, commandProcessor) as T
    }
})
