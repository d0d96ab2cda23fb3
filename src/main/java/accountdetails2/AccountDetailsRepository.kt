/*
 * Implements the loader by fetching account requisites from the content API and mapping them into
 * AccountDetailsContent.
 */
package accountdetails2

import accountdetails.AccountDetailsContent
import api.result.Outcome
import content.ContentApi
import ru.quasano.money.cards.accountDetails.domain.AccountDetailsType

class AccountDetailsRepository(
    private val staticApi: ContentApi,
) : AccountDetailsLoader {

    /**
     * The person entry, tagged PERSONAL, goes first and the organization entry, tagged
     * ORGANIZATION, goes second. The arguments are positional, so swapping them would swap the two
     * entries.
     */
    override fun loadAccountDetails(): Outcome<AccountDetailsContent> =
        staticApi.getAccountRequisites()
            .map { requisites ->
                AccountDetailsContent(
                    AccountDetailsMapper.mapAccountDetails(requisites.person, AccountDetailsType.PERSONAL),
                    AccountDetailsMapper.mapAccountDetails(requisites.organization, AccountDetailsType.ORGANIZATION),
                )
            }
}
