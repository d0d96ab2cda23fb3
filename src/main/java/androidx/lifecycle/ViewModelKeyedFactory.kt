package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider

/**
 * Creates the view model kept in [creators] under the key it is asked for: the key a
 * [ViewModelProvider] passes as [ViewModelProvider.VIEW_MODEL_KEY], e.g. `get("lanbeBex", cls)`.
 * A factory holding a single creator serves every request with it, with or without a key.
 */
class ViewModelKeyedFactory(
    private val creators: Map<String, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val key = extras[ViewModelProvider.VIEW_MODEL_KEY]
        val creator = key?.let { creators[it] }
            ?: creators.values.singleOrNull()
            ?: throw IllegalArgumentException("No view model creator for key $key among ${creators.keys}")
        return creator.get() as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = create(modelClass, CreationExtras.Empty)
}
