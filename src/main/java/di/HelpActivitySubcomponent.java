/*
 * Injects HelpActivity members through an injector that Factory creates per activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.help.HelpActivity;

public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

    interface Factory extends AndroidInjector.Factory<HelpActivity> {
    }
}
