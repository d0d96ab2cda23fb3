/*
 * Document readiness states; Gson maps the JSON values Ready and Pending to them.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class SupportingDocumentStatusType {
    @SerializedName("Ready")
    READY,
    @SerializedName("Pending")
    PENDING
}
