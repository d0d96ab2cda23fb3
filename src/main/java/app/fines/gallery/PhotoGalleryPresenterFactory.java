/*
 * Provides new PhotoGalleryPresenter instances through a singleton factory that needs no
 * dependencies.
 */
package app.fines.gallery;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.finedetailmoney.photogallery.PhotoGalleryPresenter;

public final class PhotoGalleryPresenterFactory implements Factory<PhotoGalleryPresenter> {

  public static PhotoGalleryPresenterFactory getInstance() {
    return PhotoGalleryPresenterFactory.Holder.getInstance();
  }

  @Override
  public PhotoGalleryPresenter get() {
    return newPresenter();
  }

  public static PhotoGalleryPresenter newPresenter() {
    return new PhotoGalleryPresenter();
  }

  /**
   * The holder idiom: INSTANCE is created when Holder is first used, which the JVM does once and
   * thread-safely.
   */
  private static final class Holder {

    private static final PhotoGalleryPresenterFactory INSTANCE = new PhotoGalleryPresenterFactory();

    static PhotoGalleryPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
