/*
 * Holds the two request strings, checks them in the constructor, and provides value-based equals,
 * hashCode and toString. Both the create factory and the Gson adapter build instances through this
 * constructor, so every instance keeps the non-null rule.
 */
package ru.quasano.sdk.fines.data.migration.savedbankcardmigration;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class BindSavedCardRequestBase extends BindSavedCardRequest {
  private final String moneySourceToken;
  private final String instanceId;

  BindSavedCardRequestBase(
      String moneySourceToken,
      String instanceId) {
    // Each argument is checked in turn and a NullPointerException names the field, so the getters
    // never return null.
    if (moneySourceToken == null) {
      throw new NullPointerException("Null moneySourceToken");
    }
    this.moneySourceToken = moneySourceToken;
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
  }

  @SerializedName("instanceId")
  @Override
  @NonNull
  public String getInstanceId() {
    return instanceId;
  }

  @SerializedName("moneySourceToken")
  @Override
  @NonNull
  public String getMoneySourceToken() {
    return moneySourceToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BindSavedCardRequest and compares through its getters, so equality depends only
    // on the two strings and not on the concrete class.
    if (o instanceof BindSavedCardRequest) {
      BindSavedCardRequest that = (BindSavedCardRequest) o;
      return this.moneySourceToken.equals(that.getMoneySourceToken())
          && this.instanceId.equals(that.getInstanceId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes h = ((1 × 1000003) ^ moneySourceToken.hashCode()) × 1000003 ^
    // instanceId.hashCode(), with int overflow wrapping. Equal fields always give equal hashes,
    // which equals depends on.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moneySourceToken.hashCode();
    h$ *= 1000003;
    h$ ^= instanceId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BindSavedCardRequest{"
        + "moneySourceToken=" + moneySourceToken + ", "
        + "instanceId=" + instanceId
        + "}";
  }
}
