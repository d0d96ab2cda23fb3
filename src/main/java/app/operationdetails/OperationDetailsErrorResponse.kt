package app.operationdetails

import app.operation.error2.ErrorDetails
import com.google.gson.annotations.SerializedName

/**
 * Holds the error the server returned instead of a record; the deserializer picks it whenever the
 * body has an "error" member.
 */
internal data class OperationDetailsErrorResponse(
        @SerializedName("error") val error: ErrorDetails
) : OperationDetailsResponse()
