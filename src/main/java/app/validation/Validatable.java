/*
 * Contract for objects that report their validity and can run a validation step.
 */
package app.validation;

public interface Validatable {
	
	boolean isValid();

	void validate();

}
