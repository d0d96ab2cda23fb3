package app.imageload.key;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An interface for writing data to a file.
 *
 * @param <T> The type of the data.
 */
public interface ResourceEncoder<T> {
  /**
   * Writes the given data to the given file.
   *
   * @param data    The data to write.
   * @param file    The File to write the data to.
   * @param options The options for configuring the encoder.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull LoadOptions options);
}
