/*
 * Dagger Android subcomponent for NotificationsFragment. Its Factory takes the fragment and needs
 * no other inputs.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.notifications.NotificationsFragment;

@Subcomponent
public interface NotificationsFragmentSubcomponent extends AndroidInjector<NotificationsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsFragment> {

    }
}
