/*
 * Resolves the add-funds widget experiment variant from the experiment store. fetchValue reads the
 * raw string stored under a fixed experiment name and maps it through parseExperimentType.
 * fallback supplies the default variant, which is also what parsing returns for an absent or
 * unrecognised value. Both fetchValue and fallback override the FallbackLoader base.
 */
package prirofen

import app.experiments.ExperimentStore
import fallback.FallbackLoader
import org.json.JSONException
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType.ADD_FUNDS_WIDGET_ADD_FUNDS
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType.ADD_FUNDS_WIDGET_CURTAIN
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType.ADD_FUNDS_WIDGET_EMPTY
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType.ADD_FUNDS_WIDGET_OPTIONS
import ru.quasano.money.abtesting.experiment.priroFen.domain.PriroFenExperimentType.ADD_FUNDS_WIDGET_WHITE_OPTIONS

/**
 * Провайдер эксперимента виджета пополнения кошелька
 *
 * @param abTestingLocalSource локальный источник хранения экпериментов
 */
class PriroFenExperimentProvider(
    private val abTestingLocalSource: ExperimentStore
) : FallbackLoader<PriroFenExperimentType>() {

    /**
     * Matches the stored value exactly and case-sensitively; any other string, including an empty
     * one, and a missing value resolve to the fallback type rather than throwing.
     */
    private fun parseExperimentType(experimentJsonString: String?): PriroFenExperimentType {
        return when (experimentJsonString) {
            "WhiteOptions" -> ADD_FUNDS_WIDGET_WHITE_OPTIONS
            "Curtain" -> ADD_FUNDS_WIDGET_CURTAIN
            "AddFunds" -> ADD_FUNDS_WIDGET_ADD_FUNDS
            "Empty" -> ADD_FUNDS_WIDGET_EMPTY
            "Options" -> ADD_FUNDS_WIDGET_OPTIONS
            else -> fallback()
        }
    }

    /**
     * parseExperimentType returns this same default for unmatched strings, so changing defaultType
     * changes both paths at once.
     */
    override fun fallback(): PriroFenExperimentType {
        return defaultType
    }

    /**
     * The raw stored string is returned unparsed and may be null; the JSONException declaration is
     * for Java callers.
     */
    @Throws(JSONException::class)
    fun getExperimentJson(): String? {
        return abTestingLocalSource.getExperiment(EXPERIMENT_NAME)
    }

    @Throws(JSONException::class)
    override fun fetchValue(): PriroFenExperimentType {
        // For example, a stored "Curtain" gives ADD_FUNDS_WIDGET_CURTAIN, while "curtain" or null
        // gives ADD_FUNDS_WIDGET_EMPTY.
        return parseExperimentType(experimentJsonString = getExperimentJson())
    }

    companion object {
        /**
         * Key under which the experiment value is looked up in the store.
         */
        private const val EXPERIMENT_NAME = "PriroFenIndie"
        /**
         * Because this is the Empty variant, a stored "Empty" and an unknown string resolve to the
         * same type.
         */
        private val defaultType = ADD_FUNDS_WIDGET_EMPTY
    }
}
