package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import org.json.JSONException
import org.json.JSONObject

/**
 * Converter for data of different formats.
 *
 * Input data can be in one of three formats:
 * 1) JSONObject (name:value);
 * 2) string in JSON format;
 * 3) map of field values.
 *
 * The variables describing the names of the fields passed in the JSON request ([submitFields])
 * come from the constructor.
 * @constructor
 * @param submitFields descriptors of field names passed in json
 */
internal class SubmitFieldsConverter(
        private val submitFields: Map<String, String>
) : SuggestionFormatter {

    /**
     * Collects a comma-separated list of the [params] values whose keys are in the set of parameters
     * that was passed to the constructor.
     */
    override fun buildQuery(params: Map<String, String>): String {
        // Values are emitted in the iteration order of submitFields, not of params; keys absent
        // from params are skipped, so no empty slots appear.
        val ret = ArrayList<String>()
        submitFields.entries.forEach { entry ->
            val value = params[entry.key]
            if (null != value) {
                ret.add(value)
            }
        }
        // joinToString uses ", " as separator; an empty list yields an empty string.
        return ret.joinToString()
    }

    /**
     * Extracts fields from a string in JSON format by value and returns a comma-separated list.
     * The extracted fields are determined by the [submitFields] descriptors passed in the constructor.
     *
     * If [value] is not a valid JSON (`JSONException`), an empty string will be returned.
     * If [value] contains an empty JSON object, or properties {key:value} for which the key is not present
     * in the [submitFields] list, an empty string is returned.
     */
    override fun formatValue(value: String): String {
        val ret  = ArrayList<String>()
        try {
            // JSONObject throws JSONException here for malformed input, so nothing is collected
            // and an empty string results.
            val jsonObject = JSONObject(value)
            submitFields.entries.forEach{ field ->
                if (jsonObject.has(field.key)) {
                    // getString can also throw JSONException for a null value, leaving only the
                    // values gathered before it.
                    ret.add(jsonObject.getString(field.key))
                }
            }
        }
        catch (jex: JSONException) {
            // malformed JSON yields the values collected so far
        }
        return ret.joinToString()
    }

    /**
     * Extracts fields from a JSON object and returns a JSON string of the format {key:value}.
     * The extracted fields are determined by the [submitFields] descriptors passed in the constructor.
     *
     * If [data] contains an empty JSON object, or properties {key:value} for which the key is not present
     * in the [submitFields] list, an empty JSON object is returned ("{}").
     */
    override fun formatData(data: JSONObject): String {
        val ret = JSONObject()
        val names = data.names()
        if (null != names) {
            submitFields.entries.forEach { field ->
                val key = field.key
                val desc = field.value
                for (i in 0 until names.length()) {
                    val keyPath = names.get(i) as String
                    // Matching is against the descriptor (map value) ignoring case, while the
                    // output key is the submitFields key; e.g. {"city":"CityName"} maps input
                    // "cityname" to output "city".
                    if (desc.equals(keyPath, true)) {
                        // If several names match one descriptor case-insensitively, the last one
                        // in names order wins.
                        ret.put(key, data.getString(keyPath))
                    }
                }
            }
        }
        // When data has no names, names() is null and "{}" is returned.
        return ret.toString()
    }

}
