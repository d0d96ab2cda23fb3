package app.imageload.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Decodes a model into a resource.
 *
 * @param <T> The model type.
 * @param <Z> The resource type.
 */
public interface ModelLoaderFactory<T, Z> {
  boolean handles (@NonNull T model, @NonNull LoadOptions options) throws IOException;

  /**
   * The result is nullable, so callers must handle a null resource.
   */
  @Nullable
  Resource<Z> decode (@NonNull T model, int width, int height, @NonNull LoadOptions options) throws IOException;
}
