/*
 * Reads a stored A/B experiment value under a fixed key and turns it into a button
 * catalog/payments type. FallbackLoader drives it through fetchValue and fallback. Any value other
 * than the two known strings gives the catalog default.
 */
package experiments.abtesting

import app.experiments.ExperimentStore
import fallback.FallbackLoader
import org.json.JSONException
import ru.quasano.money.abtesting.experiment.buttonCatalogPayments.domain.ButtonCatalogPaymentsExperimentType

private const val EXPERIMENT_KEY = "ButtonCatalogPaymentsIndie"

class ButtonCatalogPaymentsExperiment(
    private val abTestingLocalSource: ExperimentStore
) : FallbackLoader<ButtonCatalogPaymentsExperimentType>() {

    /**
     * Also the result for "Catalog", so a missing value and "Catalog" look the same to callers.
     */
    private val defaultType = ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_CATALOG

    // Unknown experiment values fall back to the default type.
    private fun parseExperimentType(experimentJsonString: String?): ButtonCatalogPaymentsExperimentType {
        // A null value, meaning nothing is stored, falls into the else branch like any unknown
        // string.
        return when (experimentJsonString) {
            "Catalog" -> ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_CATALOG
            "Payments" -> ButtonCatalogPaymentsExperimentType.WALLET_BUTTON_PAYMENTS
            else -> fallback()
        }
    }

    override fun fallback(): ButtonCatalogPaymentsExperimentType = defaultType

    /**
     * Read fresh from the store on each access. A JSONException from the store passes through
     * fetchValue to its caller.
     */
    val experimentValue: String?
        @Throws(JSONException::class)
        get() = abTestingLocalSource.getExperiment(EXPERIMENT_KEY)

    @Throws(JSONException::class)
    override fun fetchValue(): ButtonCatalogPaymentsExperimentType {
        return parseExperimentType(experimentValue)
    }

}
