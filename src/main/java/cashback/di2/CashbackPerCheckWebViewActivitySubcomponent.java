/*
 * Declares the Android injector for CashbackPerCheckWebViewActivity, together with the factory
 * type that creates such an injector for a given activity instance.
 */
package cashback.di2;

import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewActivity;

public interface CashbackPerCheckWebViewActivitySubcomponent extends dagger.android.AndroidInjector<CashbackPerCheckWebViewActivity> {

    interface CashbackPerCheckWebViewActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CashbackPerCheckWebViewActivity> {

    }
}
