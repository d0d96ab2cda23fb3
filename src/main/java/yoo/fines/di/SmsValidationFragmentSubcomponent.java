/*
 * Dagger Android subcomponent that injects SMSValidationFragment. Its Factory takes the fragment
 * instance and needs no other inputs.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.SMSValidationFragment;

@Subcomponent
public interface SmsValidationFragmentSubcomponent extends AndroidInjector<SMSValidationFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<SMSValidationFragment> {
	}
}
