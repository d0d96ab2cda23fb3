/*
 * Dagger factory that supplies a Session from the module's provideDataSource. Each get asks the
 * module again, and a null result throws NullPointerException instead of being returned.
 */
package app.fines.di2;

import dagger.internal.Factory;

import fines.session.Session;

public final class SessionProvider implements Factory<Session> {

    private final ApiModule module;

    public SessionProvider(ApiModule module) {
        this.module = module;
    }

    public static SessionProvider create(ApiModule module) {
        return new SessionProvider(module);
    }

    public static Session provideSession(ApiModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDataSource());
    }

    @Override
    public Session get() {
        return provideSession(module);
    }
}
