/*
 * Declares the member-injection subcomponent for PhoneValidationFragment. Dagger generates it and
 * builds it through the empty Factory whenever that fragment is injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;

@Subcomponent
public interface PhoneValidationFragmentSubcomponent extends AndroidInjector<PhoneValidationFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneValidationFragment> {

    }
}
