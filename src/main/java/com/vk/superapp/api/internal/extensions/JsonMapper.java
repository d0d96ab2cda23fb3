package com.vk.superapp.api.internal.extensions;

import org.json.JSONObject;

/**
 * @param <T> the type a JSON object is mapped to
 */
interface JsonMapper<T> {
    /**
     * Map [json] to [T]
     *
     * @param json the json to map
     *
     * @return the mapped value
     */
    T map(JSONObject json);
}
