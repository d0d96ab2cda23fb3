package app.di4;

import android.app.Application;

import app.config3.ConfigManager;
import app.hosts.HostConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository;

/**
 * Factory with only a static provide method; no instance state or get override is shown.
 */
public final class SessionTicketRepositoryFactory implements Factory<SessionTicketRepository>{

/**
 * All three dependencies are passed straight to the module in the same order.
 */
public static SessionTicketRepository provideSessionTicketRepository(SessionTicketModule module,Application application,HostConfig hostConfig,ConfigManager configManager){

// A null repository from the module fails here rather than later at use.
return Preconditions.checkNotNullFromProvides(module.provideSessionTicketRepository(application,hostConfig,configManager));
}

}
