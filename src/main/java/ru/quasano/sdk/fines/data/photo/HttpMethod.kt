/*
 * HTTP methods that Gson reads by their capitalized names; the repository builds only GET and
 * POST.
 */
package ru.quasano.sdk.fines.data.photo

import com.google.gson.annotations.SerializedName

enum class HttpMethod {
    @SerializedName("Get") GET,
    @SerializedName("Post") POST,
    @SerializedName("Put") PUT,
    @SerializedName("Delete") DELETE
}
