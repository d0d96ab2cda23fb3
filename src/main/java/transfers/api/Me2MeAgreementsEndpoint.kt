/*
 * Stateless singleton whose ModelAlias carries the me2me agreements path.
 */
package transfers.api

import api.result.ModelAlias

@ModelAlias("api/transfers/v1/sbp/me2me/agreements")
object Me2MeAgreementsEndpoint
