package showcase.form

import ru.quasano.money.showcase.legacy.ShowcaseContext
import ru.quasano.money.showcase.legacy.Showcase.ShowcaseError
import showcase.state.FormShowcaseAction

/**
 * Each call returns the next FormShowcaseAction for the reducer; the errors map is keyed by field name.
 */
interface ShowcaseRepository {
    suspend fun loadShowcase(
            context: ShowcaseContext,
            errors: Map<String?, ShowcaseError>,
            scid: Long): FormShowcaseAction

    /**
     * removeError names the key to drop from errors before the showcase is rebuilt.
     */
    suspend fun dismissError(
            context: ShowcaseContext,
            errors: Map<String?, ShowcaseError>,
            removeError: String?,
            scid: Long): FormShowcaseAction

    suspend fun showError(
            context: ShowcaseContext,
            errors: Map<String?, ShowcaseError>,
            error: ShowcaseError,
            scid: Long): FormShowcaseAction

    /**
     * formParameters is sent as field name to value pairs for the given scid; null sends none.
     */
    suspend fun submitForm(scid: Long, formParameters: Map<String, String>?): FormShowcaseAction
}
