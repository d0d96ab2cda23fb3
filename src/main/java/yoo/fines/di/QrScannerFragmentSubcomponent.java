/*
 * Member-injection subcomponent for QRScannerFragment. Dagger generates it and creates it through
 * the empty Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerFragment;

@Subcomponent
public interface QrScannerFragmentSubcomponent extends AndroidInjector<QRScannerFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<QRScannerFragment> {
	}
}
