/*
 * Dagger Android subcomponent for PhotoGalleryFragment. The nested Factory creates one for each
 * fragment instance it receives.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryFragment;

@Subcomponent
public interface PhotoGalleryFragmentSubcomponent extends AndroidInjector<PhotoGalleryFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<PhotoGalleryFragment> {
	}
}
