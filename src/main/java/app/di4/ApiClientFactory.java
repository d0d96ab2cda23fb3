/*
 * Supplies a UrlOpener by calling AppModule.provideWebViewConfig, which takes no arguments; a null
 * return throws a NullPointerException.
 */
package app.di4;

import app.resources.third.UrlOpener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.quasano.money.di.AppModule;

public final class ApiClientFactory implements Factory<UrlOpener>{

private final AppModule module;

public ApiClientFactory(AppModule module){
this.module=module;
}

public static ApiClientFactory create(AppModule module){
return new ApiClientFactory(module);
}

public static UrlOpener provideWebViewConfig(AppModule module){
return Preconditions.checkNotNullFromProvides(module.provideWebViewConfig());
}

@Override
public UrlOpener get(){
// No result is kept, so the module method runs again on each call.
return provideWebViewConfig(module);
}

}
