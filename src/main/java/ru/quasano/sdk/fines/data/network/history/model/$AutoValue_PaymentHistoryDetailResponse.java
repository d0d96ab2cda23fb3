/*
 * Holds one immutable payment history detail record. It has seven required fields checked at
 * construction, a primitive ready flag, and eight optional fields that may stay null. Equality,
 * hashing and text output cover every field, and each treats the optional ones null-safely. The
 * @SerializedName annotations on the getters give the JSON key for each field.
 */
package ru.quasano.sdk.fines.data.network.history.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Details data of history item
 *
 */
abstract class $AutoValue_PaymentHistoryDetailResponse extends PaymentHistoryDetailResponse {
	/**
	 * Keeps Java serialization of this record stable for as long as the value is unchanged.
	 */
	private static final long serialVersionUID = 2819741801434571894L;
	private final String supplierBillId;
	private final Amount supplierBillAmount;
	private final String supplierName;
	private final String shopInvoiceId;
	private final String supplierPaymentId;
	private final Amount paymentAmount;
	private final Date paymentDateTime;
	private final boolean paymentOrderReady;
	private final String paymentPurpose;
	private final String payerName;
	private final String offenseArticleCode;
	private final String offenseLocation;
	private final String driverLicense;
	private final String vehicleRegCertificate;
	private final Amount discountAmount;
	private final BigDecimal discountPercent;

	/**
	 * The constructor is package-private, so records are built from this package.
	 */
	$AutoValue_PaymentHistoryDetailResponse(
			String supplierBillId,
			Amount supplierBillAmount,
			String supplierName,
			String shopInvoiceId,
			String supplierPaymentId,
			Amount paymentAmount,
			Date paymentDateTime,
			boolean paymentOrderReady,
			@Nullable String paymentPurpose,
			@Nullable String payerName,
			@Nullable String offenseArticleCode,
			@Nullable String offenseLocation,
			@Nullable String driverLicense,
			@Nullable String vehicleRegCertificate,
			@Nullable Amount discountAmount,
			@Nullable BigDecimal discountPercent) {
		// The seven required fields are checked in declaration order, so the first null argument
		// names itself in the exception message, for example "Null supplierName".
		if (supplierBillId == null) {
			throw new NullPointerException("Null supplierBillId");
		}
		this.supplierBillId = supplierBillId;
		if (supplierBillAmount == null) {
			throw new NullPointerException("Null supplierBillAmount");
		}
		this.supplierBillAmount = supplierBillAmount;
		if (supplierName == null) {
			throw new NullPointerException("Null supplierName");
		}
		this.supplierName = supplierName;
		if (shopInvoiceId == null) {
			throw new NullPointerException("Null shopInvoiceId");
		}
		this.shopInvoiceId = shopInvoiceId;
		if (supplierPaymentId == null) {
			throw new NullPointerException("Null supplierPaymentId");
		}
		this.supplierPaymentId = supplierPaymentId;
		if (paymentAmount == null) {
			throw new NullPointerException("Null paymentAmount");
		}
		this.paymentAmount = paymentAmount;
		if (paymentDateTime == null) {
			throw new NullPointerException("Null paymentDateTime");
		}
		this.paymentDateTime = paymentDateTime;
		// paymentOrderReady is a primitive, so it cannot be null and a caller that has no value
		// must supply false.
		this.paymentOrderReady = paymentOrderReady;
		// The remaining fields are optional and stored as given, null included.
		this.paymentPurpose = paymentPurpose;
		this.payerName = payerName;
		this.offenseArticleCode = offenseArticleCode;
		this.offenseLocation = offenseLocation;
		this.driverLicense = driverLicense;
		this.vehicleRegCertificate = vehicleRegCertificate;
		this.discountAmount = discountAmount;
		this.discountPercent = discountPercent;
	}

	/**
	 * The JSON key matches the property name for every field of this record.
	 */
	@SerializedName("supplierBillId")
	@NonNull
	@Override
	public String getSupplierBillId() {
		return supplierBillId;
	}

	@SerializedName("supplierBillAmount")
	@NonNull
	@Override
	public Amount getSupplierBillAmount() {
		return supplierBillAmount;
	}

	@SerializedName("supplierName")
	@NonNull
	@Override
	public String getSupplierName() {
		return supplierName;
	}

	@SerializedName("shopInvoiceId")
	@NonNull
	@Override
	public String getShopInvoiceId() {
		return shopInvoiceId;
	}

	@SerializedName("supplierPaymentId")
	@NonNull
	@Override
	public String getSupplierPaymentId() {
		return supplierPaymentId;
	}

	@SerializedName("paymentAmount")
	@NonNull
	@Override
	public Amount getPaymentAmount() {
		return paymentAmount;
	}

	@SerializedName("paymentDateTime")
	@NonNull
	@Override
	public Date getPaymentDateTime() {
		return paymentDateTime;
	}

	/**
	 * Boolean getters use the "is" prefix; equals compares this one with == since it is a
	 * primitive.
	 */
	@SerializedName("paymentOrderReady")
	@Override
	public boolean isPaymentOrderReady() {
		return paymentOrderReady;
	}

	@SerializedName("paymentPurpose")
	@Nullable
	@Override
	public String getPaymentPurpose() {
		return paymentPurpose;
	}

	@SerializedName("payerName")
	@Nullable
	@Override
	public String getPayerName() {
		return payerName;
	}

	@SerializedName("offenseArticleCode")
	@Nullable
	@Override
	public String getOffenseArticleCode() {
		return offenseArticleCode;
	}

	@SerializedName("offenseLocation")
	@Nullable
	@Override
	public String getOffenseLocation() {
		return offenseLocation;
	}

	@SerializedName("driverLicense")
	@Nullable
	@Override
	public String getDriverLicense() {
		return driverLicense;
	}

	@SerializedName("vehicleRegCertificate")
	@Nullable
	@Override
	public String getVehicleRegCertificate() {
		return vehicleRegCertificate;
	}

	/**
	 * The discount getters are package-private, so code outside the package cannot read them
	 * directly.
	 */
	@SerializedName("discountAmount")
	@Nullable
	@Override
	Amount getDiscountAmount() {
		return discountAmount;
	}

	@SerializedName("discountPercent")
	@Nullable
	@Override
	BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	/**
	 * Matches any PaymentHistoryDetailResponse via its getters and compares every field. Dates use
	 * Date.equals, so two records differing by one millisecond in paymentDateTime are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof PaymentHistoryDetailResponse) {
			PaymentHistoryDetailResponse that = (PaymentHistoryDetailResponse) o;
			return (this.supplierBillId.equals(that.getSupplierBillId()))
					&& (this.supplierBillAmount.equals(that.getSupplierBillAmount()))
					&& (this.supplierName.equals(that.getSupplierName()))
					&& (this.shopInvoiceId.equals(that.getShopInvoiceId()))
					&& (this.supplierPaymentId.equals(that.getSupplierPaymentId()))
					&& (this.paymentAmount.equals(that.getPaymentAmount()))
					&& (this.paymentDateTime.equals(that.getPaymentDateTime()))
					&& (this.paymentOrderReady == that.isPaymentOrderReady())
					&& ((this.paymentPurpose == null) ? (that.getPaymentPurpose() == null) : this.paymentPurpose.equals(that.getPaymentPurpose()))
					&& ((this.payerName == null) ? (that.getPayerName() == null) : this.payerName.equals(that.getPayerName()))
					&& ((this.offenseArticleCode == null) ? (that.getOffenseArticleCode() == null) : this.offenseArticleCode.equals(that.getOffenseArticleCode()))
					&& ((this.offenseLocation == null) ? (that.getOffenseLocation() == null) : this.offenseLocation.equals(that.getOffenseLocation()))
					&& ((this.driverLicense == null) ? (that.getDriverLicense() == null) : this.driverLicense.equals(that.getDriverLicense()))
					&& ((this.vehicleRegCertificate == null) ? (that.getVehicleRegCertificate() == null) : this.vehicleRegCertificate.equals(that.getVehicleRegCertificate()))
					&& ((this.discountAmount == null) ? (that.getDiscountAmount() == null) : this.discountAmount.equals(that.getDiscountAmount()))
					&& ((this.discountPercent == null) ? (that.getDiscountPercent() == null) : this.discountPercent.equals(that.getDiscountPercent()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 1000003 and then xors in the next field's hash, so field order
		// affects the result. Equal records always get equal hashes, because the same fields feed
		// both methods.
		int h = 1;
		h *= 1000003;
		h ^= this.supplierBillId.hashCode();
		h *= 1000003;
		h ^= this.supplierBillAmount.hashCode();
		h *= 1000003;
		h ^= this.supplierName.hashCode();
		h *= 1000003;
		h ^= this.shopInvoiceId.hashCode();
		h *= 1000003;
		h ^= this.supplierPaymentId.hashCode();
		h *= 1000003;
		h ^= this.paymentAmount.hashCode();
		h *= 1000003;
		h ^= this.paymentDateTime.hashCode();
		h *= 1000003;
		// A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
		// uses.
		h ^= this.paymentOrderReady ? 1231 : 1237;
		h *= 1000003;
		// A null optional field contributes 0 but still takes its multiply step, so a null in one
		// position is not confused with a null in another.
		h ^= (paymentPurpose == null) ? 0 : this.paymentPurpose.hashCode();
		h *= 1000003;
		h ^= (payerName == null) ? 0 : this.payerName.hashCode();
		h *= 1000003;
		h ^= (offenseArticleCode == null) ? 0 : this.offenseArticleCode.hashCode();
		h *= 1000003;
		h ^= (offenseLocation == null) ? 0 : this.offenseLocation.hashCode();
		h *= 1000003;
		h ^= (driverLicense == null) ? 0 : this.driverLicense.hashCode();
		h *= 1000003;
		h ^= (vehicleRegCertificate == null) ? 0 : this.vehicleRegCertificate.hashCode();
		h *= 1000003;
		h ^= (discountAmount == null) ? 0 : this.discountAmount.hashCode();
		h *= 1000003;
		h ^= (discountPercent == null) ? 0 : this.discountPercent.hashCode();
		return h;
	}

	@Override
	public String toString() {
		// Prints every field, including the optional ones as "null" when absent.
		return "PaymentHistoryDetailResponse{"
				+ "supplierBillId=" + supplierBillId + ", "
				+ "supplierBillAmount=" + supplierBillAmount + ", "
				+ "supplierName=" + supplierName + ", "
				+ "shopInvoiceId=" + shopInvoiceId + ", "
				+ "supplierPaymentId=" + supplierPaymentId + ", "
				+ "paymentAmount=" + paymentAmount + ", "
				+ "paymentDateTime=" + paymentDateTime + ", "
				+ "paymentOrderReady=" + paymentOrderReady + ", "
				+ "paymentPurpose=" + paymentPurpose + ", "
				+ "payerName=" + payerName + ", "
				+ "offenseArticleCode=" + offenseArticleCode + ", "
				+ "offenseLocation=" + offenseLocation + ", "
				+ "driverLicense=" + driverLicense + ", "
				+ "vehicleRegCertificate=" + vehicleRegCertificate + ", "
				+ "discountAmount=" + discountAmount + ", "
				+ "discountP=" + discountPercent
				+ "}";
	}

}
