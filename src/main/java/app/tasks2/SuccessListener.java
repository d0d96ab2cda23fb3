/*
 * Callback that receives a task's result value through onSuccess.
 */
package app.tasks2;

public interface SuccessListener<TResult> {

	void onSuccess(TResult result);
}
