/*
 * Supplies a SessionTicketService by passing a SessionTicketRepository and a Gson to
 * AuthModule.provideStartTransferRepository. Both are taken from providers on each get, the
 * repository first, and the result is not kept.
 */
package app.di4;

import com.google.gson.Gson;

import auth.session.SessionTicketService;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository;

/**
 * Static-only factory; the method is named after the module method it calls.
 */
public final class GsonSessionFactory implements Factory<SessionTicketService>{
  private final AuthModule module;

  /**
   * Provider of the SessionTicketRepository given as the first module argument.
   */
  private final Provider<SessionTicketRepository> rProvider;

  private final Provider<Gson> gsonProvider;

  public GsonSessionFactory(AuthModule module, Provider<SessionTicketRepository> rProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.rProvider = rProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionTicketService get() {
    return provideStartTransferRepository(module, rProvider.get(), gsonProvider.get());
  }

  /**
   * create only wraps the constructor; no provider is called until get.
   */
  public static GsonSessionFactory create(AuthModule module, Provider<SessionTicketRepository> rProvider, Provider<Gson> gsonProvider) {
    return new GsonSessionFactory(module, rProvider, gsonProvider);
  }

public static SessionTicketService provideStartTransferRepository(AuthModule module,SessionTicketRepository r,Gson gson){
// A null from the module throws a NullPointerException, so no null service reaches a consumer.
return Preconditions.checkNotNullFromProvides(module.provideStartTransferRepository(r,gson));
}

}
