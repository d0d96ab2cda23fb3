/*
 * Builds OperationStatusRepository instances by wrapping a service from
 * WalletOperationServiceFactory in WalletOperationApiRepositoryImpl. Both getters pass the same
 * context, user agent, account provider and host config. They differ only in the factory method
 * they call.
 */
package wallet.api.services

import account.AccountProvider
import android.content.Context
import api.result.UserAgentProvider
import app.hosts.HostConfig
import ru.quasano.money.wallet.api.WalletOperationApiRepositoryImpl
import ru.quasano.money.wallet.api.WalletOperationServiceFactory

class WalletOperationRepositoryProvider(
    private val context: Context,
    private val userAgent: UserAgentProvider,
    private val accountProvider: AccountProvider,
    private val defaultApiV2HostsProvider: HostConfig,
    private val walletOperationServiceFactory: WalletOperationServiceFactory
) : WalletOperationRepositories {

    /**
     * Nothing is cached: each call builds a fresh service and repository, so a caller that needs
     * one shared instance should keep the result.
     */
    override fun getOperationRepository(): OperationStatusRepository {

        return WalletOperationApiRepositoryImpl(
            walletOperationServiceFactory.createServiceWithAccessToken(
                context = context,
                userAgent = userAgent,
                accountProvider = accountProvider,
                defaultApiV2HostsProvider = defaultApiV2HostsProvider)
        )
    }

    /**
     * Same as getOperationRepository except that the service comes from createServiceWithAccount.
     * WalletOperationServiceFactory decides what differs between the two.
     */
    override fun getOperationRepositoryAlternate(): OperationStatusRepository {

        return WalletOperationApiRepositoryImpl(
            walletOperationServiceFactory.createServiceWithAccount(
                context = context,
                userAgent = userAgent,
                accountProvider =  accountProvider,
                defaultApiV2HostsProvider = defaultApiV2HostsProvider
            )
        )
    }

}
