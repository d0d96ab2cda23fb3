/*
 * Declares the immutable money amount model with a BigDecimal value and a Currency, and the
 * factory and Gson adapter entry points for it.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * Amount to payment or discount
 *
 */
@AutoValue
public abstract class Amount implements Serializable {
	/**
	 * Matches the serialVersionUID declared in $AutoValue_Amount.
	 */
	private static final long serialVersionUID = -8655310469033628724L;

	@SerializedName("value")
	@NonNull
	public abstract BigDecimal getAmount();

	@SerializedName("currency")
	@NonNull
	public abstract Currency getCurrency();

	/**
	 * Null value or currency fails with NullPointerException from the generated constructor.
	 */
	public static Amount of(BigDecimal value, Currency currency) {
		return new AutoValue_Amount(value, currency);
	}

	/**
	 * The adapter factory in the history package calls this for Amount and its subclasses.
	 */
	@NonNull
	public static TypeAdapter<Amount> typeAdapter(@NonNull Gson gson) {
		return new AutoValue_Amount.GsonTypeAdapter(gson);
	}
}
