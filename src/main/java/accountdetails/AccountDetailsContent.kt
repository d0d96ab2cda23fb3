/*
 * Pairs person and organization details so selectByType can pick either by type.
 */
package accountdetails

data class AccountDetailsContent(
    val person: AccountDetails,
    val organization: AccountDetails
)
