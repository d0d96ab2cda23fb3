package app.di4;

import com.google.gson.Gson;

import auth.session.SessionTicketService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository;

/**
 * Static-only factory; the method name does not match the module method it calls.
 */
public final class GsonSessionFactory implements Factory<SessionTicketService>{

public static SessionTicketService provideSessionApi(SessionTicketModule module,SessionTicketRepository r,Gson gson){
// Null from the module throws here instead of being returned.
return Preconditions.checkNotNullFromProvides(module.provideStartTransferRepository(r,gson));
}

}
