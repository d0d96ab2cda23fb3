/*
 * Request for the enrollment status, holding the value sent under the name Authorization.
 */
package enrollment

import api.result.JsonFieldName
import api.result.ModelAlias

@ModelAlias("wallet/v1/enrollment")
data class EnrollmentGetRequest(
    @JsonFieldName(name = "Authorization") val authorization: String
)
