/*
 * Defines a loader state whose only case here is Loading.
 */
package app.bonus

sealed class LoaderState {
        object Loading : LoaderState() {
            override fun toString(): String {
                return this::class.java.simpleName
            }
        }
    }
