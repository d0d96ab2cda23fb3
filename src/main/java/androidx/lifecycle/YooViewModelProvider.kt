package androidx.lifecycle

import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Hands out the [ViewModel] kept in [store] under a caller-chosen key, creating it with [factory]
 * when the store holds none (or holds one of another class) under that key.
 *
 * Screens pass their own keys, so several view models of the same raw class (e.g. a generic
 * runtime view model with different type arguments) can live side by side in one store.
 */
class YooViewModelProvider(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory
) {

    /**
     * Returns the view model stored under [key] if it is a [modelClass]; otherwise creates one
     * with the factory, keeps it under [key] (clearing any previous one) and returns it. The
     * factory is handed [key] as [ViewModelProvider.VIEW_MODEL_KEY], as a [ViewModelProvider]
     * does, so a keyed factory builds the view model kept under that key.
     */
    operator fun <T : ViewModel> get(key: String, modelClass: Class<T>): T {
        val existing = store.get(key)
        if (modelClass.isInstance(existing)) {
            return modelClass.cast(existing)!!
        }
        val created = factory.create(modelClass, MutableCreationExtras().apply { set(ViewModelProvider.VIEW_MODEL_KEY, key) })
        store.put(key, created)
        return created
    }
}
