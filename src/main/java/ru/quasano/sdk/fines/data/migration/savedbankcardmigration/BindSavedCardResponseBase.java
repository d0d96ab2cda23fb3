/*
 * Stores the response status and optional error, and defines equality, hashing and text form from
 * those two values. Only status must be non-null, and the constructor enforces this for every
 * instance, including those the Gson adapter builds.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class BindSavedCardResponseBase extends BindSavedCardResponse {
  private final Status status;
  private final String error;

  BindSavedCardResponseBase(
      Status status,
      @Nullable String error) {
    // Only status is checked. error may be null and is stored as given.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.error = error;
  }

  @SerializedName("error")
  @Override
  @Nullable
  public String getError() {
    return error;
  }

  @SerializedName("status")
  @Override
  @NonNull
  public Status getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BindSavedCardResponse) {
      BindSavedCardResponse that = (BindSavedCardResponse) o;
      // error is compared null-aware, so two responses whose errors are both null count as equal.
      return this.status.equals(that.getStatus())
          && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    // A null error adds 0, which keeps hashCode consistent with the null-aware equals.
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BindSavedCardResponse{"
        + "status=" + status + ", "
        + "error=" + error
        + "}";
  }
}
