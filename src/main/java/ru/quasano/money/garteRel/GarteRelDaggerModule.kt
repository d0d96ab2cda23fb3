/*
 * Provides the GarteRelModule singleton and initialises it from the activity's intent and the
 * shared network and account objects when it is first requested.
 */
package ru.quasano.money.garteRel

import account.AccountProvider
import analytics4.AnalyticsSender
import com.google.gson.Gson
import app.hosts.HostConfig
import okhttp3.OkHttpClient

internal class GarteRelDaggerModule {

    fun garteRel(
        garteRelActivity: GarteRelActivity,
        analyticsSender: AnalyticsSender,
        hostProvider: HostConfig,
        client: OkHttpClient,
        gson: Gson,
        accountProvider: AccountProvider
    ): GarteRelModule {
        // Later calls return the already built module and ignore their arguments, including a
        // different mock flag.
        if (!GarteRelModule.isInitialized()) {
            GarteRelModule.init(
                garteRelActivity,
                garteRelActivity.intent.getBooleanExtra(AbstractGarteRelActivity.USE_MOCK, false),
                analyticsSender,
                hostProvider.moneyApi,
                client,
                gson,
                { accountProvider.account?.accessToken }
            )
        }

        return GarteRelModule
    }
}
