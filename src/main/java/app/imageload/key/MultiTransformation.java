package app.imageload.key;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Collection;

/**
 * A transformation that applies one or more transformations in {@link Collection} sequentially to
 * the source.
 *
 * @param <T> The type of the data contained by the transformed resources.
 */
public class MultiTransformation<T> implements Transformation<T> {
  private final Collection<? extends Transformation<T>> transformations;

  /** Constructs a new {@link MultiTransformation} from the given ordered collection of transformations. */
  public MultiTransformation(
      @NonNull Collection<? extends Transformation<T>> transformations) {
    // An empty collection is rejected here, so transform always runs at least one transformation.
    if (transformations.isEmpty()) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }

    // The collection is kept as given, not copied; its iteration order fixes both the transform
    // order and the digest order.
    this.transformations = transformations;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Every member writes into the same digest in turn, so reordering the collection changes the
    // cache key.
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @NonNull
  @Override
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    Resource<T> previous = resource;
    for (Transformation<T> transformation : transformations) {
      Resource<T> transformed =
          transformation.transform(context, previous, outWidth, outHeight);
      // Intermediate results that are neither the input nor the new output are no longer needed.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }
    // Returns the last output; the caller's input resource is never recycled here, even when it
    // was replaced.
    return previous;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      // Equality follows the collection's own equals, so for a List it is order-sensitive.
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
