package com.vk.superapp.api.generated

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a successful API reply: `{"response": ...}`. The generated parsers read it with a
 * parameterized type and hand on only [response].
 */
data class ApiResponse<T>(
    @SerializedName("response")
    val response: T
)
