package errors.notices;

import androidx.annotation.NonNull;

/**
 * A utility interface that allows error reporting.
 */
public interface ErrorResultListener {

	/**
	 * Reports the error result to the listener.
	 * @param result an error result with a suggested action.
	 */
	void handleErrorResult(@NonNull ErrorResult result);

}
