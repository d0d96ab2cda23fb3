/*
 * Holds an immutable value and currency pair, with both required non-null at construction, and
 * defines equality, hashing and text output on those two fields.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Amount to payment or discount
 *
 */
abstract class $AutoValue_Amount extends Amount {
	private static final long serialVersionUID = -8655310469033628724L;
	private final BigDecimal amount;
	private final Currency currency;

	$AutoValue_Amount(
			BigDecimal amount,
			Currency currency) {
		// Both fields are checked before the object is complete, so the getters, equals and
		// hashCode never see null.
		if (amount == null) {
			throw new NullPointerException("Null amount");
		}
		this.amount = amount;
		if (currency == null) {
			throw new NullPointerException("Null currency");
		}
		this.currency = currency;
	}

	@SerializedName("value")
	@NonNull
	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@SerializedName("currency")
	@NonNull
	@Override
	public Currency getCurrency() {
		return currency;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares against any Amount through its getters, so instances of different subclasses
		// with equal fields are equal.
		if (o instanceof Amount) {
			Amount that = (Amount) o;
			return (this.amount.equals(that.getAmount()))
					&& (this.currency.equals(that.getCurrency()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Multiply-then-xor over the fields in order. For example, if the amount hashed to 0, h
		// would still be 1000003 before the currency is mixed in.
		int h = 1;
		h *= 1000003;
		h ^= this.amount.hashCode();
		h *= 1000003;
		h ^= this.currency.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "Amount{"
				+ "amount=" + amount + ", "
				+ "currency=" + currency
				+ "}";
	}

}
