package app.imageload.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/** A {@link ResourceEncoder} that can return different encode strategies based on the given options. */
public interface StrategyResourceEncoder<T> extends ResourceEncoder<Resource<T>> {
  /** Returns the specific strategy this encoder will use to encode data to disk. */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull LoadOptions options);
}
