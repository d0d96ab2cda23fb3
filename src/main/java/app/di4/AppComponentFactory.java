/*
 * Supplies a PushMessageRepository by passing the App from its provider to
 * CoreModule.provideFactory; a null result throws a NullPointerException.
 */
package app.di4;

import javax.inject.Provider;

import app.push.notifications.PushMessageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.App;

public final class AppComponentFactory implements Factory<PushMessageRepository>{

private final CoreModule coreModule;
private final Provider<App> appProvider;

public AppComponentFactory(CoreModule c,Provider<App> p){
this.coreModule=c;
this.appProvider=p;
}

public static AppComponentFactory create(CoreModule coreModule,Provider<App> appProvider){
return new AppComponentFactory(coreModule,appProvider);
}

public static PushMessageRepository provideFactory(CoreModule coreModule,App app){
return Preconditions.checkNotNullFromProvides(coreModule.provideFactory(app));
}

@Override public PushMessageRepository get(){
// The App is fetched and the module method called on each get; this class keeps no instance.
return provideFactory(coreModule,appProvider.get());
}

}
