/*
 * Holds one discount on a charge as an immutable value: its amount, validity date, percent and an
 * eternal flag. The constructor rejects a null amount, date or percent. Gson reads and writes the
 * getters under the keys in their annotations. Equality and hashing cover all four values, so two
 * discounts with the same content compare equal.
 */
package ru.quasano.sdk.fines.data.network.methods.apiv2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

import ru.quasano.sdk.fines.data.network.history.model.Amount;

abstract class $AutoValue_StateChargesGetResponse_Item_Discount extends StateChargesGetResponse.Item.Discount {

  private final Amount amount;

  private final Date validTill;

  private final BigDecimal discountPercent;

  private final boolean eternalDiscount;

  $AutoValue_StateChargesGetResponse_Item_Discount(
      Amount amount,
      Date validTill,
      BigDecimal discountPercent,
      boolean eternalDiscount) {
    // Each reference is checked before it is stored, so a null argument throws
    // NullPointerException and no half-built instance escapes; eternalDiscount is a primitive and
    // needs no check.
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
    if (validTill == null) {
      throw new NullPointerException("Null date");
    }
    this.validTill = validTill;
    if (discountPercent == null) {
      throw new NullPointerException("Null discountPercent");
    }
    this.discountPercent = discountPercent;
    this.eternalDiscount = eternalDiscount;
  }

  /**
   * Fixed serial version, so serialized discounts stay readable as long as the fields keep their
   * shape.
   */
  private static final long serialVersionUID = 6353385621424485433L;

  @SerializedName("amount")
  @Override
  @NonNull
  public Amount getAmount() {
    return amount;
  }

  @SerializedName("validTill")
  @Override
  @NonNull
  public Date getValidTill() {
    return validTill;
  }

  @SerializedName("discountedPercent")
  @Override
  @NonNull
  public BigDecimal getDiscountedPercent() {
    return discountPercent;
  }

  @SerializedName("isEternalDiscount")
  @Override
  public boolean isEternalDiscount() {
    return eternalDiscount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Discount implementation is accepted and compared through its getters, so an instance of
    // another subclass holding the same four values is equal to this one.
    if (o instanceof StateChargesGetResponse.Item.Discount) {
      StateChargesGetResponse.Item.Discount that = (StateChargesGetResponse.Item.Discount) o;
      return (this.amount.equals(that.getAmount()))
           && (this.validTill.equals(that.getValidTill()))
           && (this.discountPercent.equals(that.getDiscountedPercent()))
           && (this.eternalDiscount == that.isEternalDiscount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running hash by 1000003 and then XOR-ing the
    // field's hash. The flag adds 1231 for true and 1237 for false, the same numbers
    // Boolean.hashCode uses, so equal discounts always hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= amount.hashCode();
    h$ *= 1000003;
    h$ ^= validTill.hashCode();
    h$ *= 1000003;
    h$ ^= discountPercent.hashCode();
    h$ *= 1000003;
    h$ ^= eternalDiscount ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "Discount{"
        + "amount=" + amount + ", "
        + "date=" + validTill + ", "
        + "discountPercent=" + discountPercent + ", "
        + "isEternalDiscount=" + eternalDiscount
        + "}";
  }

}
