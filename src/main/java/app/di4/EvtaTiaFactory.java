/*
 * Supplies an EvtaTia by passing five values to AppModule.provideEvtaTia in this order: the App,
 * AppPreferences, AccountProvider, ThemeRepository and UserAgentProvider. The constructor and
 * create only store the providers, so nothing is resolved until get.
 */
package app.di4;

import javax.inject.Provider;

import account.AccountProvider;
import account.prefs.AppPreferences;
import api.result.UserAgentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.App;
import ru.quasano.money.EvtaTia;
import ru.quasano.money.di.AppModule;
import ui.theme.ThemeRepository;

/**
 * Binds EvtaTia from AppModule; each get call fetches every dependency afresh from its provider.
 */
public final class EvtaTiaFactory implements Factory<EvtaTia>{

private final AppModule module;
private final Provider<App> appProvider;
/**
 * Yields the AppPreferences, the second argument to the module.
 */
private final Provider<AppPreferences> accountProvider;
/**
 * Yields the AccountProvider, the third argument.
 */
private final Provider<AccountProvider> networkProvider;
/**
 * Yields the ThemeRepository, the fourth argument.
 */
private final Provider<ThemeRepository> paymentProvider;
/**
 * Yields the UserAgentProvider, the last argument.
 */
private final Provider<UserAgentProvider> sessionProvider;

public EvtaTiaFactory(AppModule m,Provider<App> a,Provider<AppPreferences> ac,Provider<AccountProvider> n,Provider<ThemeRepository> p,Provider<UserAgentProvider> s){
module=m;appProvider=a;accountProvider=ac;networkProvider=n;paymentProvider=p;sessionProvider=s;}

public static EvtaTiaFactory create(AppModule m,Provider<App> a,Provider<AppPreferences> ac,Provider<AccountProvider> n,Provider<ThemeRepository> p,Provider<UserAgentProvider> s){

return new EvtaTiaFactory(m,a,ac,n,p,s);
}
/**
 * Null from the module throws at once, so EvtaTia is never injected as null.
 */
public static EvtaTia provideEvtaTia(AppModule m,App a,AppPreferences ac,AccountProvider n,ThemeRepository p,UserAgentProvider s){

return Preconditions.checkNotNullFromProvides(m.provideEvtaTia(a,ac,n,p,s));
}
/**
 * The five providers are asked left to right, from App to UserAgentProvider, and an exception from
 * any one of them stops the call before the module runs.
 */
@Override public EvtaTia get(){return provideEvtaTia(module,appProvider.get(),accountProvider.get(),networkProvider.get(),paymentProvider.get(),sessionProvider.get());}

}
