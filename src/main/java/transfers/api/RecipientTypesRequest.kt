/*
 * Request with no fields, so its ModelAlias annotation carries everything it conveys.
 */
package transfers.api

import api.result.ModelAlias

@ModelAlias("api/transfers/v1/recipient-types")
class RecipientTypesRequest
