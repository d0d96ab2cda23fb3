/*
 * Field-less singleton variant of the set-default-bank confirm response.
 */
package wallet.sbp.model

object CybeVioResponse : SbpSetDefaultBankConfirmResponse()
