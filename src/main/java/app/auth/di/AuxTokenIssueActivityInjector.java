/*
 * Declares a Dagger Android injector for AUXTokenIssueActivity, with a nested factory type used to
 * build it.
 */
package app.auth.di;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.auxToken.AUXTokenIssueActivity;

public interface AuxTokenIssueActivityInjector extends AndroidInjector<AUXTokenIssueActivity> {

    interface Builder extends AndroidInjector.Factory<AUXTokenIssueActivity> {
    }
}
