package app.imageload.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An immutable key with an optional default value. The value is written into a cache key digest
 * by the option's {@link CacheKeyUpdater}. Two options are equal when their keys are equal.
 *
 * @param <T> The type of the associated value.
 */
@SuppressWarnings("WeakerAccess")
public final class Option<T> {

  /**
   * One shared updater that writes nothing, so options using it never affect the cache key;
   * emptyUpdater casts it to each type.
   */
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final T value;
  private final CacheKeyUpdater<T> updater;

  private final String key;

  /**
   * Filled lazily; two threads may both encode the key, but both produce equal arrays, so either
   * result works.
   */
  private volatile byte[] keyBytes;

  private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  /**
   * Returns a new {@link Option} that uses the given key and default value and updates the cache
   * key by calling the given {@link CacheKeyUpdater}.
   *
   * @param key          The String to uniquely identify the option.
   * @param defaultValue The default value of the option, or null.
   * @param updater      The CacheKeyUpdater used to update the cache key.
   * @param <T>          The type of the option.
   */
  @NonNull
  public static <T> Option<T> of(
      @NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {
    return new Option<>(key, defaultValue, updater);
  }

  /**
   * A {@link CacheKeyUpdater} that will ignore the given value.
   *
   * @param <T> The type of the value to ignore.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The unchecked cast holds because this updater never reads the value.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @NonNull
  public static <T> Option<T> ofKeyOnly(@NonNull String key) {
    // Default is null, so a lookup returns null unless a value was set; the value never enters the
    // cache key.
    return new Option<T>(key, null, Option.emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> withDefault(@NonNull String key, @NonNull T value) {
    // The value serves only as a default; the empty updater keeps it out of the cache key.
    return new Option<T>(key, value, Option.emptyUpdater());
  }

  @Nullable
  public T getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Only the key counts, so options sharing a key but with different defaults or updaters are
      // the same map entry.
      return key.equals(other.key);
    }
    return false;
  }

  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    // The key bytes are passed along, so an updater can mix the option's identity into the digest
    // together with the value.
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * An interface for updating a cache key digest for an option.
   *
   * @param <T> The type of the option.
   */
  public interface CacheKeyUpdater<T> {

    /**
     * Updates the given cache key digest using the option's key and value.
     *
     * @param keyBytes      The key of the option as bytes.
     * @param value         The value of the option.
     * @param messageDigest The cache key digest to update.
     */
    void update(
        @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
