/*
 * Maps an ErrorData to an ErrorResult whose Notice tells the user what went wrong and, for some
 * errors, which action to offer. buildErrorResult picks the notice by error code, and by error
 * type when the code is UNKNOWN. Four types are handed to private builders that also look at the
 * error source. Every path starts from noticeBuilder's default title, message and warning style
 * and overrides only what it sets. report logs an error and delivers the result to a listener, and
 * handleIntentError does the same for an error carried in an Intent extra.
 */
package errors.notices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.events.CoreStrings;
import app.events.TextResIds;

import app.logging.AppLogger;

import ru.quasano.money.core.actions.UserAction;
import ru.quasano.money.core.errors.ErrorCode;
import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.core.errors.ErrorSource;
import ru.quasano.money.core.notifications.Notice;

import payment.form.DigitTextUtils;

/**
 * Has only static methods and no fields, so calls share no state.
 */
public final class ErrorResults {

	/**
	 * The passed Bundle becomes the result's extras on the main return and on the two-factor and
	 * limit paths. The authorization and subscription paths drop it, so their extras are null.
	 */
	@NonNull
	public static ErrorResult buildErrorResult(@NonNull Context context, @NonNull ErrorData error, @Nullable Bundle data) {
		// The notice built here is kept when the code switch below has no case for the code. In
		// that case the user sees errorDefaultTitle and errorDefault in warning style.
		Notice.Builder builder = noticeBuilder(context);
		Notice notice = builder.build();

		// Only UNKNOWN codes are refined by errorType. For any other code, errorType is ignored.
		if (error.errorCode == ErrorCode.UNKNOWN) {
			switch (error.errorType) {
				case EXT_ACTION_REQUIRED:
					// setTitle(null) replaces the default title, so this notice carries only a
					// message and the open-web-page action.
					notice = builder
							.setTitle(null)
							.setMessageRes(context, CoreStrings.errorExtActionRequired)
							.setPrimaryAction(UserAction.OPEN_WEB_PAGE)
							.build();
					break;

				// Offers TRY_AGAIN, so the user can pick another image.
				case INVALID_IMAGE:
					notice = builder
							.setTitleRes(context, CoreStrings.errorInvalidImageTitle)
							.setMessageRes(context, CoreStrings.errorInvalidImage)
							.setPrimaryAction(UserAction.TRY_AGAIN)
							.build();
					break;

				case NOT_ENOUGH_FUNDS:
					notice = builder
							.setTitleRes(context, CoreStrings.errorNotEnoughFundsTitle)
							.setMessageRes(context, CoreStrings.errorNotEnoughFunds)
							.build();
					break;

				case PAYMENT_REFUSED:
					notice = builder
							.setTitleRes(context, CoreStrings.errorRefusedTitle)
							.setMessageRes(context, CoreStrings.errorPaymentRefused)
							.build();
					break;

				// Cases that set only a message keep the default title from noticeBuilder. For
				// example, DATE_TIME_IS_PAST shows errorDefaultTitle above errorDateTimeIsPast.
				case DATE_TIME_IS_PAST:
					notice = builder
							.setMessageRes(context, CoreStrings.errorDateTimeIsPast)
							.build();
					break;

				case DATE_TIME_IS_TOO_FAR:
					notice = builder
							.setMessageRes(context, CoreStrings.errorDateTimeIsTooFar)
							.build();
					break;

				case PERIOD_TOO_LONG:
					notice = builder
							.setMessageRes(context, CoreStrings.errorPeriodTooLong)
							.build();
					break;

				case WRONG_PERIOD:
					notice = builder
							.setMessageRes(context, CoreStrings.errorWrongPeriod)
							.build();
					break;

				case VACATION_LIMIT_EXCEEDED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorVacationLimitExceeded)
							.build();
					break;

				case WELRADEX_REFUSED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorWelradexRefused)
							.build();
					break;

				// The only UNKNOWN type that offers CONTACT_SUPPORT.
				case ACTIVATION_TOO_MANY_YCARD:
					notice = builder
							.setTitleRes(context, CoreStrings.errorActivationTooManyCardsTitle)
							.setMessageRes(context, CoreStrings.errorActivationTooManyCards)
							.setPrimaryAction(UserAction.CONTACT_SUPPORT)
							.build();
					break;

				// Two-factor, authorization, limit and subscription errors return early from their
				// own builders and skip the final return. Their notice also depends on
				// errorSource.
				case TWO_FA_REQUIRED:
					return buildTwoFaResult(context, error, data);

				case ACTIVATION_REFUSED:
					notice = builder
							.setTitleRes(context, CoreStrings.errorCommonTitle)
							.setMessageRes(context, CoreStrings.errorActivationRefused)
							.build();
					break;

				case ALREADY_REJECTED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorAlreadyRejected).build();
					break;

				case ALREADY_ACCEPTED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorAlreadyAccepted)
							.build();
					break;

				case ILLEGAL_PARAMS:
					notice = builder
							.setTitleRes(context, CoreStrings.errorCommonTitle)
							.setMessageRes(context, CoreStrings.errorIllegalParams)
							.build();
					break;

				case PAYEE_NOT_FOUND:
					notice = builder
							.setMessageRes(context, CoreStrings.errorPayeeNotFound)
							.build();
					break;

				case PAYMENT_EXPIRED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorPaymentExpired)
							.build();
					break;

				case ILLEGAL_PARAM_MESSAGE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamMessage)
							.build();
					break;

				// Reuses the technical error message, but keeps the default title rather than
				// errorTechnicalTitle.
				case ILLEGAL_PARAM_OPERATION_ID:
					notice = builder
							.setMessageRes(context, CoreStrings.errorTechnical)
							.build();
					break;

				case ILLEGAL_PARAM_CLIENT_ID:
					notice = builder
							.setTitleRes(context, CoreStrings.errorIllegalParamClientIdTitle)
							.setMessageRes(context, CoreStrings.errorIllegalParamClientId)
							.build();
					break;

				case ILLEGAL_PARAM_TITLE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamTitle)
							.build();
					break;

				case ILLEGAL_PARAM_DRIVER_LICENSE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamDriverLicense)
							.build();
					break;

				case ILLEGAL_PARAM_VEHICLE_REG_CERTIFICATE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamVehicleRegCertificate)
							.build();
					break;

				// Returns without the Bundle, so the result's extras are null.
				case AUTHORIZATION_REJECT:
					return buildAuthorizationResult(context, error);

				// The limit builder keeps the Bundle as extras.
				case LIMIT_EXCEEDED:
					return buildLimitExceededResult(context, error, data);

				case TECHNICAL_ERROR:
					notice = builder
							.setTitleRes(context, CoreStrings.errorTechnicalTitle)
							.setMessageRes(context, CoreStrings.errorTechnical)
							.build();
					break;

				case WRONG_PAYMENT_AUTH:
					notice = builder
							.setTitleRes(context, CoreStrings.errorWrongPaymentAuthTitle)
							.setMessageRes(context, CoreStrings.errorWrongPaymentAuth)
							.build();
					break;

				case ILLEGAL_PARAM_COMMENT:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamComment)
							.build();
					break;

				// Both amount types share one message.
				case ILLEGAL_PARAM_AMOUNT:
				case ILLEGAL_PARAM_AMOUNT_DUE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamAmount)
							.build();
					break;

				case ILLEGAL_PARAM_CSC:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamCsc)
							.build();
					break;

				case ACCOUNT_ALREADY_IDENTIFIED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorAccountAlreadyIdentified)
							.build();
					break;

				case LINKED_PHONE_REQUIRED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorLinkedPhoneRequired)
							.build();
					break;

				// A blocked account gets the common title and a RESTORE_ACCESS action.
				case ACCOUNT_BLOCKED:
					notice = builder
							.setTitleRes(context, CoreStrings.errorCommonTitle)
							.setMessageRes(context, CoreStrings.errorAccountBlocked)
							.setPrimaryAction(UserAction.RESTORE_ACCESS)
							.build();
					break;

				case ILLEGAL_PARAM_TO:
					notice = builder
							.setMessageRes(context, CoreStrings.errorIllegalParamTo)
							.build();
					break;

				case SUBSCRIPTION_REFUSED:
					// Like authorization, the subscription result gets no Bundle, so its extras
					// are null.
					return buildSubscriptionResult(context, error);

				case ILLEGAL_PARAM_PROTECTION_CODE:
					// The quantity extra is optional. Without it, or with a null Bundle, the plain
					// protection code message is used.
					if (data != null && data.containsKey("ru.quasano.money.extra.QUANTITY")) {
						// Builds the message text itself rather than setting a resource id. The
						// stored quantity is passed twice, as an int and boxed, along with the
						// plural and fallback string ids; for example, a QUANTITY of 3 passes 3
						// and Integer 3.
						notice = builder.setMessage(DigitTextUtils.getPluralOrString(context.getResources(),
								TextResIds.protectionCodeQuantity, CoreStrings.errorIllegalParamProtectionCodeQuantity,
								data.getInt("ru.quasano.money.extra.QUANTITY"),
								Integer.valueOf(data.getInt("ru.quasano.money.extra.QUANTITY")))).build();
						break;
					} else {
						notice = builder.setMessage(context.getString(CoreStrings.errorIllegalParamProtectionCode)).build();
						break;
					}

				// Any other UNKNOWN type gets the common title, the unknown-error message and an
				// open-site action.
				default:
					notice = builder
							.setTitleRes(context, CoreStrings.errorCommonTitle)
							.setMessageRes(context, CoreStrings.errorUnknown)
							.setPrimaryAction(UserAction.OPEN_SITE)
							.build();
					break;
			}
		} else {
			// Codes not listed here have no case and keep the default notice built before the
			// branch.
			switch (error.errorCode) {
				case INVALID_REQUEST:
				case GENERAL_SECURITY:
					notice = builder
							.setTitleRes(context, CoreStrings.errorInvalidRequestTitle)
							.setMessageRes(context, CoreStrings.errorInvalidRequest)
							.build();
					break;

				case IO_EXCEPTION:
				case TECHNICAL_ERROR:
				case RESOURCE_NOT_FOUND:
					notice = builder
							.setTitleRes(context, CoreStrings.errorTechnicalTitle)
							.setMessageRes(context, CoreStrings.errorTechnical)
							.build();
					break;

				// Token and scope failures keep the default title and offer FORCE_AUTHENTICATE.
				case INVALID_TOKEN:
				case INSUFFICIENT_SCOPE:
					notice = builder
							.setMessageRes(context, CoreStrings.errorInvalidToken)
							.setPrimaryAction(UserAction.FORCE_AUTHENTICATE)
							.build();
					break;

				// Offers TRY_AGAIN, so the user can repeat the request once the network returns.
				case NETWORK_NOT_AVAILABLE:
					notice = builder
							.setTitleRes(context, CoreStrings.errorNetworkNotAvailableTitle)
							.setMessageRes(context, CoreStrings.errorNetworkNotAvailable)
							.setPrimaryAction(UserAction.TRY_AGAIN)
							.build();
					break;

				case EXTERNAL_STORAGE_PERMISSION_DENIED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorExternalStoragePermissionDenied)
							.build();
					break;

				case CAMERA_PERMISSION_DENIED:
					notice = builder
							.setMessageRes(context, CoreStrings.errorCameraPermissionDenied)
							.build();
					break;
			}
		}

		// The passed Bundle is attached unchanged as extras and may be null.
		return new ErrorResult(error, notice, data);
	}

	/**
	 * Sets the default message, title and warning style that every notice in this class starts
	 * from. Callers change only the fields they set after this call.
	 */
	@NonNull
	private static Notice.Builder noticeBuilder(@NonNull Context context) {
		return Notice.builder()
				.setMessageRes(context, CoreStrings.errorDefault)
				.setTitleRes(context, CoreStrings.errorDefaultTitle)
				.setStyle(Notice.STYLE_WARNING);
	}

	/**
	 * Logs the error's string form as a warning under the "Common" tag, then passes the built
	 * result straight to listener.handleErrorResult.
	 */
	public static void report(@NonNull Context context, @NonNull ErrorResultListener listener, @NonNull ErrorData error, @Nullable Bundle data) {
		AppLogger.warn("Common", error.toString());
		listener.handleErrorResult(buildErrorResult(context, error, data));
	}

	/**
	 * Returns true only when the intent has no ErrorData under the error extra key. With an error
	 * and a listener, it reports the error with null extras and returns false. With an error but a
	 * null listener, it returns false without reporting or logging.
	 */
	public static boolean handleIntentError(@NonNull Context context, @NonNull Intent intent, @Nullable ErrorResultListener listener) {
		ErrorData error = intent.getParcelableExtra("ru.quasano.money.extra.ERROR_DATA");
		boolean hasError = error != null;
		if (hasError && listener != null) {
			report(context, listener, error, null);
			return false;
		} else {
			return !hasError;
		}
	}

	@NonNull
	private static ErrorResult buildAuthorizationResult(@NonNull Context context, @NonNull ErrorData error) {
		Notice.Builder builder = noticeBuilder(context);
		Notice notice;
		// Only PHONE_AUTO_RECHARGE gets the auto-recharge wording. Every other source shares the
		// generic rejected message under errorRefusedTitle.
		if (error.errorSource == ErrorSource.PHONE_AUTO_RECHARGE) {
			notice = builder
					.setMessageRes(context, CoreStrings.errorAutoRechargeAuthorizationRejected)
					.setTitleRes(context, CoreStrings.errorAutoRechargeAuthorizationRejectedTitle)
					.build();
		} else {
			notice = builder
					.setMessageRes(context, CoreStrings.errorAuthorizationRejected)
					.setTitleRes(context, CoreStrings.errorRefusedTitle)
					.build();
		}

		// No extras are passed, so the result's extras are null.
		return new ErrorResult(error, notice);
	}

	@NonNull
	private static ErrorResult buildLimitExceededResult(@NonNull Context context, @NonNull ErrorData error, @Nullable Bundle data) {
		Notice.Builder builder = noticeBuilder(context);
		Notice notice;
		// VIRTUAL_CARD_CREATION sets only the message, so it keeps the default title. Only the
		// default case adds an AUTHENTICATE action.
		switch (error.errorSource) {
			case PAYMENT:
				notice = builder
						.setMessageRes(context, CoreStrings.errorLimitExceededPayment)
						.setTitleRes(context, CoreStrings.errorLimitExceededPaymentTitle)
						.build();
				break;

			case INCOMING_TRANSFER_ACCEPT:
				notice = builder
						.setMessageRes(context, CoreStrings.errorLimitExceededIncomingTransfer)
						.setTitleRes(context, CoreStrings.errorLimitExceededIncomingTransferTitle)
						.build();
				break;

			case VIRTUAL_CARD_CREATION:
				notice = builder
						.setMessageRes(context, CoreStrings.errorLimitExceeded)
						.build();
				break;

			case SMS_REQUEST:
				notice = builder
						.setMessageRes(context, CoreStrings.errorLimitExceededSms)
						.setTitleRes(context, CoreStrings.errorLimitExceededSmsTitle)
						.build();
				break;

			default:
				notice = builder
						.setMessageRes(context, CoreStrings.errorLimitExceeded)
						.setTitleRes(context, CoreStrings.errorLimitExceededTitle)
						.setPrimaryAction(UserAction.AUTHENTICATE)
						.build();
				break;
		}

		return new ErrorResult(error, notice, data);
	}

	@NonNull
	private static ErrorResult buildSubscriptionResult(@NonNull Context context, @NonNull ErrorData error) {
		Notice.Builder builder = noticeBuilder(context);
		Notice notice = builder.build();
		// Only PHONE_AUTO_RECHARGE changes the notice. Any other source returns the default notice
		// from noticeBuilder with null extras.
		if (error.errorSource == ErrorSource.PHONE_AUTO_RECHARGE) {
			notice = builder
					.setMessageRes(context, CoreStrings.errorAutoRechargeSubscriptionRefused)
					.setTitleRes(context, CoreStrings.errorAutoRechargeSubscriptionRefusedTitle)
					.build();
		}
		return new ErrorResult(error, notice);
	}

	@NonNull
	private static ErrorResult buildTwoFaResult(@NonNull Context context, @NonNull ErrorData error, @Nullable Bundle data) {
		Notice.Builder builder = noticeBuilder(context);
		Notice notice;
		// A CHANGE_PIN source reuses the wrong payment auth texts instead of the two-factor ones.
		if (error.errorSource == ErrorSource.CHANGE_PIN) {
			notice = builder
					.setTitleRes(context, CoreStrings.errorWrongPaymentAuthTitle)
					.setMessageRes(context, CoreStrings.errorWrongPaymentAuth)
					.build();
		} else {
			notice = builder
					.setTitleRes(context, CoreStrings.errorTwoFaRequiredTitle)
					.setMessageRes(context, CoreStrings.errorTwoFaRequired)
					.build();
		}
		return new ErrorResult(error, notice, data);
	}

}
