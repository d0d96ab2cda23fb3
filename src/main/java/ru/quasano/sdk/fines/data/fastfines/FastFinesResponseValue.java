/*
 * Immutable holder for the items set of a fines response. It rejects a null set and provides
 * equals, hashCode and toString over that set.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class FastFinesResponseValue extends FastFinesResponse {

  private final Set<FineInfo> items;

  FastFinesResponseValue(
      final Set<FineInfo> items
  ) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // The set is stored as passed, not copied, so later changes to it show through getItems and
    // shift hashCode.
    this.items = items;
  }

  @SerializedName("items")
  @Override
  @NonNull
  public Set<FineInfo> getItems() {
    return items;
  }

  @Override
  public boolean equals(final Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof FastFinesResponse) {
      final FastFinesResponse that = (FastFinesResponse) object;
      return items.equals(that.getItems());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With an empty set, whose hashCode is 0, this returns 1 * 1000003 ^ 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "FastFinesResponse{"
        + "items=" + items
        + "}";
  }

}
