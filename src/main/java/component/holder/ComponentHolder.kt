/*
 * Builds a component lazily from dependencies, holds it only weakly and returns the same instance
 * until the garbage collector clears it. dependencyProvider must be set before the first get or
 * component access.
 */
package component.holder

import java.lang.ref.WeakReference

internal class ComponentHolder<API, D, out C : API>(private val componentFactory: (dependencies: D) -> C) {

    var dependencyProvider: (() -> D)? = null

    fun get(): API = component

    // The component is held weakly and rebuilt from the provider once it has been collected.
    val component: C
        get() = requireNotNull(synchronized(this) {
            // Throws IllegalStateException naming the factory when no provider has been set.
            val dependencies = checkNotNull(dependencyProvider) { "dependencyProvider for component with factory $componentFactory is not initialized" }
            val cached = cachedComponent?.get()
            if (cached != null) {
                return@synchronized cached
            }
            componentFactory.invoke(dependencies()).also { cachedComponent = WeakReference(it) }
        })

    private var cachedComponent: WeakReference<C>? = null
}
