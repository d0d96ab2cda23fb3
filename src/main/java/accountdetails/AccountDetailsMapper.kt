/*
 * Returns the person or organization details matching the given AccountDetailsType.
 */
package accountdetails

import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

fun AccountDetailsContent.selectByType(type: AccountDetailsType) = when (type) {
    AccountDetailsType.PERSONAL -> person
    AccountDetailsType.ORGANIZATION -> organization
}
