/*
 * Supplies a UserAgentProvider that AppModule builds from an Android Context, with the Context
 * taken from its provider on each request.
 */
package app.di4;

import android.content.Context;

import api.result.UserAgentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.quasano.money.di.AppModule;

public final class ContextProviderFactory implements Factory<UserAgentProvider>{

private final AppModule module;
private final Provider<Context> contextProvider;

public ContextProviderFactory(AppModule m,Provider<Context> p){
// The constructor only stores its arguments; no provider is called until get.
module=m;contextProvider=p;}

public static ContextProviderFactory create(AppModule m,Provider<Context> p){
return new ContextProviderFactory(m,p);
}

/**
 * Calls the module method of the same name; a null result throws.
 */
public static UserAgentProvider provideUserAgent(AppModule m,Context context){
return Preconditions.checkNotNullFromProvides(m.provideUserAgent(context));
}

/**
 * Each call resolves the Context anew and reruns the module method.
 */
@Override public UserAgentProvider get(){return provideUserAgent(module,contextProvider.get());}

}
