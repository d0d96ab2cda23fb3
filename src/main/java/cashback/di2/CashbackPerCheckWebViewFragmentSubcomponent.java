/*
 * Declares the Android injector for CashbackPerCheckWebViewFragment, together with the factory
 * type that creates such an injector for a given fragment instance.
 */
package cashback.di2;

import ru.quasano.money.cashback.webview.CashbackPerCheckWebViewFragment;

public interface CashbackPerCheckWebViewFragmentSubcomponent extends dagger.android.AndroidInjector<CashbackPerCheckWebViewFragment>  {
    interface CashbackPerCheckWebViewFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CashbackPerCheckWebViewFragment> {

    }

}
