/*
 * Returns a new DefaultIdentificationIntents instance on every call to createFeature.
 */
package app.factory

import app.navigation3.DefaultIdentificationIntents
import app.navigation3.IdentificationIntents

internal class ProviderFactory {
    fun createFeature(): IdentificationIntents {
        return DefaultIdentificationIntents()
    }
}
