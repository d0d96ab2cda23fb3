/*
 * Builds an account-info request whose URL is the environment's moneyApi host plus
 * "/account-info", parsed into AccountInfo.
 */
package auth.flow

import api.result.ObjectRequest
import network.converter.ApiEnvironment
import ru.quasano.money.account.models.AccountInfo

internal class AccountInfoRequest : ObjectRequest<AccountInfo>(AccountInfo::class.java) {
    override fun getUrl(hostsProvider: ApiEnvironment): String {
        return hostsProvider.moneyApi + "/account-info"
    }
}
