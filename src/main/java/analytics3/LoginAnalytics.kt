/*
 * Turns the outcome of a sign-in into a single "loginApp" analytics event, or into no event at
 * all. buildAuthEvent picks one parameter map from the OAuth result's provider and link status,
 * and falls back to the account's regDate when there is no link status. createLoginEvent then
 * copies that map into string parameters. The six private predicates each pair one of three
 * provider constants with either the created or the linked status. The when tests them in a fixed
 * order and the first match wins.
 */
package analytics3

import ru.quasano.money.account.YmAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.user_auth_center_mobile_service.model.OauthServiceProvider

object LoginAnalytics {
    /**
     * A null map short-circuits through let, so the caller gets null and no event is built.
     * Otherwise every entry becomes a StringParameter in the map's iteration order, which for
     * mapOf is the order the pairs were written.
     */
    private fun createLoginEvent(parameters: Map<String, String>?) = parameters?.let {
        AnalyticsEvent("loginApp").apply {
            parameters.forEach {
                addParameter(StringParameter(it.key, it.value))
            }
        }
    }

    fun buildAuthEvent(oauthResult: OauthResult?, account: YmAccount): AnalyticsEvent? {
        // isNewUser is true whenever regDate is non-null, and it is read only by the two manual
        // branches below.
        val isNewUser = account.regDate != null
        val accountInfo = account.accountInfo
        val accountStatus = accountInfo.accountStatus


        // Created results map to "registration" and linked results to "autorization". Each map
        // also carries the account status code as "identification". The manual branches fire only
        // when linkStatus is null, which includes a null oauthResult. Any other combination
        // reaches else and yields null, such as a non-null status that is neither created nor
        // linked, or a provider outside the three checked.
        val loginParameters = when {
            isSberAccountCreated(oauthResult) -> mapOf(
                "type" to "registration",
                "autorizationMethod" to "zaltaFen",
                "identification" to accountStatus.code,
            )
            isSberAccountLinked(oauthResult) -> mapOf(
                "type" to "autorization",
                "autorizationMethod" to "zaltaFen",
                "identification" to accountStatus.code
            )
            isVkAccountCreated(oauthResult) -> mapOf(
                "type" to "registration",
                "autorizationMethod" to "",
                "identification" to accountStatus.code
            )
            isVkAccountLinked(oauthResult) -> mapOf(
                "type" to "autorization",
                "autorizationMethod" to "",
                "identification" to accountStatus.code
            )
            isEsiaAccountCreated(oauthResult) -> mapOf(
                "type" to "registration",
                "autorizationMethod" to "esia",
                "identification" to accountStatus.code
            )
            isEsiaAccountLinked(oauthResult) -> mapOf(
                "type" to "autorization",
                "autorizationMethod" to "esia",
                "identification" to accountStatus.code
            )
            // Example: with oauthResult null and regDate set, no provider predicate matches,
            // linkStatus reads as null and isNewUser is true. The result is type "registration"
            // with method "manual".
            oauthResult?.linkStatus == null && isNewUser -> mapOf(
                "type" to "registration",
                "autorizationMethod" to "manual",
                "identification" to accountStatus.code
            )
            oauthResult?.linkStatus == null && !isNewUser -> mapOf(
                "type" to "autorization",
                "autorizationMethod" to "manual",
                "identification" to accountStatus.code
            )
            else -> null
        }

        // A null map from the else branch propagates, so this returns null.
        return createLoginEvent(loginParameters)
    }

    /**
     * For a null oauthResult, the safe call yields a null provider, so the equality is false and
     * && skips the second check. After a true first check, oauthResult is smart-cast to non-null,
     * which lets linkStatus be read without a safe call. The five predicates below follow the same
     * pattern.
     */
    private fun isVkAccountCreated(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.VK &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
    }

    private fun isEsiaAccountCreated(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.ESIA &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
    }

    private fun isSberAccountCreated(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.SBER &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_CREATED
    }

    private fun isVkAccountLinked(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.VK &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_LINKED
    }

    private fun isEsiaAccountLinked(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.ESIA &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_LINKED
    }

    private fun isSberAccountLinked(oauthResult: OauthResult?): Boolean {
        return oauthResult?.provider == OauthServiceProvider.SBER &&
                oauthResult.linkStatus == OauthResult.OauthLinkStatus.ACCOUNT_LINKED
    }
}
