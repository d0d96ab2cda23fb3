/*
 * Stores experiment values by name, and an etag read and written through getEtag and setEtag.
 */
package app.experiments

import org.json.JSONException

interface ExperimentStore {

    @Throws(JSONException::class)
    fun getExperiment(experimentName: String): String?

    fun getEtag(): String?

    fun setEtag(etag: String)

    fun saveExperiments(experiments: Map<String, String>)
}
