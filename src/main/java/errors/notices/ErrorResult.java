package errors.notices;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.core.notifications.Notice;

/**
 * Single entity that encapsulates all information about a single error.
 */
public final class ErrorResult {

	/**
	 * An error description.
	 */
	@NonNull
	public final ErrorData error;

	/**
	 * A suggested view of the error for the user.
	 */
	@NonNull
	public final Notice notice;

	/**
	 * Extra data linked with the error.
	 */
	@Nullable
	public final Bundle extras;

	/**
	 * Extras default to null when this two-argument form is used.
	 */
	public ErrorResult(@NonNull ErrorData error, @NonNull Notice notice) {
		this(error, notice, null);
	}

	public ErrorResult(@NonNull ErrorData error, @NonNull Notice notice, @Nullable Bundle extras) {
		this.error = error;
		this.notice = notice;
		this.extras = extras;
	}

}
