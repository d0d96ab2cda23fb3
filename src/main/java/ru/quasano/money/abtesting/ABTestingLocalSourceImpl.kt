/*
 * Keeps an ETag and a flat experiment-name-to-variant map in SharedPreferences, storing the map as
 * one JSON object string under a single key. Each read parses that string again, so getExperiment
 * reparses the whole map on every call, and both writes use commit = true, so they finish
 * synchronously.
 */
package ru.quasano.money.abtesting

import android.content.SharedPreferences
import androidx.core.content.edit
import app.experiments.ExperimentStore
import common.extensions.ifNotEmpty
import org.json.JSONObject

/**
 * Implementation of [ExperimentStore] backed by [SharedPreferences].
 *
 * @property sharedPreferences key/value preferences store.
 */
class ABTestingLocalSourceImpl(private val sharedPreferences: SharedPreferences) : ExperimentStore {

    companion object {
        private const val ETAG_PREF_KEY = "ETAG_PREF_KEY"
        private const val EXPERIMENTS_KEY = "EXPERIMENTS_KEY"
    }

    override fun getEtag(): String {
        return sharedPreferences.getString(ETAG_PREF_KEY, null).orEmpty()
    }

    override fun setEtag(etag: String) {
        sharedPreferences.edit(commit = true) {
            putString(ETAG_PREF_KEY, etag)
        }
    }

    override fun getExperiment(experimentName: String): String {
        // An experiment that is absent, or a map that was never saved, yields an empty string
        // rather than null.
        return getExperiments()[experimentName].orEmpty()
    }

    fun getExperiments(): Map<String, String> {
        val json = sharedPreferences.getString(EXPERIMENTS_KEY, null) ?: return emptyMap()
        val jsonObject = JSONObject(json)

        return mutableMapOf<String, String>().apply {
            jsonObject.keys().forEach {
                // optString turns non-string JSON values into their string form, so every stored
                // value comes back as a String.
                put(it, jsonObject.optString(it))
            }
        }
    }

    override fun saveExperiments(experiments: Map<String, String>) {
        sharedPreferences.edit(commit = true) {
            JSONObject(experiments).toString().ifNotEmpty { json ->
                putString(EXPERIMENTS_KEY, json)
            }
        }
    }
}
