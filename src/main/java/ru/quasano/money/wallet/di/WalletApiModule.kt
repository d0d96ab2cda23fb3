/*
 * Assembles the wallet network layer: services bound to an OkHttpClient and a host from
 * HostConfig, and repositories built on top of those services. The provide methods depend on each
 * other only through their parameters. A WalletService from provideWalletService feeds
 * providePendingConfirmationRepository, and a ProfileService from provideProfileService feeds
 * provideAccountProfileRepository. The operation repositories receive the factory from
 * provideWalletOperationServiceFactory, which hands back the same object on every call.
 */
package ru.quasano.money.wallet.di

import android.app.Application
import analytics4.CrashReporter
import account.AccountProvider
import account2.AccountRepository
import api.result.UserAgentProvider
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.wallet.api.ProfileApiRepositoryImpl
import ru.quasano.money.wallet.api.WalletApiRepositoryImpl
import ru.quasano.money.wallet.api.WalletOperationServiceFactory
import wallet.api.services.AuthenticatorOperationService
import wallet.api.services.PendingConfirmationRepository
import wallet.api.services.ProfileRepository
import wallet.api.services.ProfileService
import wallet.api.services.WalletOperationRepositories
import wallet.api.services.WalletOperationRepositoryProvider
import wallet.api.services.WalletService
import wallet.api.services.createWalletService
import wallet.api.services.createProfileService
import wallet.api.services.createAuthenticatorService

internal class WalletApiModule {

    fun provideWalletService(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): WalletService {
        // The base URL is passed as a function, so moneyApi is read each time the function is
        // invoked rather than fixed here. A trailing slash is appended: a moneyApi of "api.host"
        // becomes "api.host/".
        val baseUrlProvider = {
            defaultApiV2HostsProvider.moneyApi + "/"
        }
        return createWalletService(baseUrlProvider, httpClient)
    }

    fun provideWalletOperationServiceFactory(): WalletOperationServiceFactory {
        return WalletOperationServiceFactory
    }

    fun provideWalletOperationRepositories(
        application: Application,
        userAgent: UserAgentProvider,
        accountProvider: AccountProvider,
        defaultApiV2HostsProvider: HostConfig,
        walletOperationServiceFactory: WalletOperationServiceFactory,
    ): WalletOperationRepositories {
        // Only the application context is passed on, not the Application instance itself.
        val applicationContext = application.applicationContext
        return WalletOperationRepositoryProvider(
            applicationContext,
            userAgent,
            accountProvider,
            defaultApiV2HostsProvider,
            walletOperationServiceFactory
        )
    }

    fun providePendingConfirmationRepository(walletService: WalletService): PendingConfirmationRepository {
        return WalletApiRepositoryImpl(walletService)
    }

    fun provideProfileService(
        httpClient: OkHttpClient,
        defaultApiV2HostsProvider: HostConfig
    ): ProfileService {
        // Built the same way as the wallet service base URL, from the same moneyApi property of
        // the given HostConfig.
        val baseUrlProvider = {
            defaultApiV2HostsProvider.moneyApi + "/"
        }
        return createProfileService(baseUrlProvider, httpClient)
    }

    fun provideAccountProfileRepository(
        profileService: ProfileService,
        accountManagerIntegration: AccountRepository,
        crashlyticsSender: CrashReporter
    ): ProfileRepository {
        return ProfileApiRepositoryImpl(profileService, accountManagerIntegration, crashlyticsSender)
    }

    fun provideValreRaService(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig
    ): AuthenticatorOperationService {
        // Same pattern, reading moneyApi from the HostConfig passed as defaultApiV1HostsProvider;
        // which configuration that is depends on the caller.
        val baseUrlProvider = {
            defaultApiV1HostsProvider.moneyApi + "/"
        }
        return createAuthenticatorService(baseUrlProvider, httpClient)
    }
}
