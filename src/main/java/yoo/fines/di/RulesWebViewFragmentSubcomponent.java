/*
 * Declares the subcomponent for RulesWebViewFragment. Dagger supplies its implementation and
 * creates it through the nested Factory for each instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.rules_webview.RulesWebViewFragment;

@Subcomponent
public interface RulesWebViewFragmentSubcomponent extends AndroidInjector<RulesWebViewFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RulesWebViewFragment> {

    }
}
