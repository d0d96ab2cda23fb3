/*
 * Factory methods that build the session-ticket repository and, from that repository plus a Gson
 * instance, the SessionTicketService; the second method takes the first one's result as input, so
 * the repository must exist first.
 */
package app.di4

import android.app.Application
import app.config3.ConfigManager
import app.hosts.HostConfig
import auth.session.SessionTicketService
import com.google.gson.Gson
import ru.quasano.money.tokenTransfer.startTransfer.repository.StartTransferRepositoryImpl
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository

class AuthModule {

    fun provideSessionTicketRepository(
        application: Application,
        hostsProvider: HostConfig,
        hostsManager: ConfigManager
    ): SessionTicketRepository {
        // the money host is passed only when a non-default host set is selected
        val isDebugBuildType = hostsManager.appKey != "[DEFAULT]"
        // The choice rests on comparing appKey with a fixed string: any other key passes
        // current.money as the third argument, a matching key passes null.
        return EvtaTiaAuth.provideSessionTicketRepository(
            application.applicationContext,
            hostsProvider.apiHost,
            if (isDebugBuildType) hostsManager.current.money else null
        )
    }

    fun provideStartTransferRepository(
        sessionTicketRepository: SessionTicketRepository,
        gson: Gson
    ): SessionTicketService {
        return StartTransferRepositoryImpl(sessionTicketRepository, gson)
    }
}
