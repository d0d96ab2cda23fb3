/*
 * Holds option-to-value pairs for an image load and folds them into a disk cache digest. Equality
 * and hashing come from the map contents, so two sets with the same entries give equal keys.
 * Values go in through set or putAll, come out through get, and are hashed entry by entry through
 * each Option's own updater.
 */
package app.imageload.key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of {@link Option Options} and their values. Two sets are equal when their values are
 * equal.
 */
public final class LoadOptions implements Key {
  /**
   * Keyed by Option, which compares by its string key, so setting an Option whose key is already
   * present replaces that entry's value.
   */
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<Option<?>, Object>();

  private static <T> void updateEntry(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
    @SuppressWarnings("unchecked") T typedValue = (T) value;
    option.update(typedValue, md);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull Option<T> option) {
    // An option that was never set yields its default, which may be null; a stored value is
    // returned even when it equals the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(@NonNull LoadOptions other) {
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @NonNull
  public <T> LoadOptions set(
      @NonNull Option<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof LoadOptions) {
      LoadOptions other = (LoadOptions) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
