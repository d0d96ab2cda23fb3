package app.imageload.key;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded resources.
 *
 * @param <T> The type of data contained by the resource to be transformed.
 */
public interface Transformation<T> extends Key {

  /**
   * Returns a transformed resource for the given input resource. If the transformation does not
   * alter the input resource (or alters it in-place), it is safe to return the resource passed in.
   *
   * @param context   The context.
   * @param resource  The resource to transform.
   * @param outWidth  The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  @NonNull
  Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
