/*
 * Callback that receives a finished BudgetViewState task through onComplete.
 */
package app.tasks2;

public interface OnCompleteListener2<TResult> {

	void onComplete(BudgetViewState<TResult> task);
}
