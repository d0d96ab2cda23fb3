/*
 * Maps the string stored under the key "WalletQr" in ExperimentStore to a WallerQrExperimentType.
 * fetchValue reads it through getExperimentJson, then parseExperiment. Any unrecognised value
 * falls back to WALLET_QR_HIDDEN, so fetchValue never actually returns null.
 */
package abtesting.walletqr

import app.experiments.ExperimentStore
import fallback.FallbackLoader
import org.json.JSONException
import ru.quasano.money.abtesting.experiment.walletQr.domain.WallerQrExperimentType

class WalletQrExperiment(
    private val abTestingLocalSource: ExperimentStore
) : FallbackLoader<WallerQrExperimentType?>() {

    private val defaultExperiment = WallerQrExperimentType.WALLET_QR_HIDDEN

    /**
     * Matching is exact and case-sensitive. Null, an empty string or a variant such as "QrShown"
     * all go to fallback().
     */
    private fun parseExperiment(experimentJsonString: String?): WallerQrExperimentType {
        return when {

            experimentJsonString == "Qrhidden" -> WallerQrExperimentType.WALLET_QR_HIDDEN
            experimentJsonString == "Qrshown" -> WallerQrExperimentType.WALLET_QR_SHOWN

            else -> return fallback()
        }
    }

    override fun fallback(): WallerQrExperimentType {
        return defaultExperiment
    }

    @Throws(JSONException::class)
    fun getExperimentJson(): String? {
        return abTestingLocalSource.getExperiment("WalletQr")
    }

    @Throws(JSONException::class)
    override fun fetchValue(): WallerQrExperimentType? {
        return parseExperiment(getExperimentJson())
    }
}
