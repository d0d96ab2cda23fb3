/*
 * Chains validators collected through Builder, returning the first failure or a success.
 */
package app.validation3

import api.result.Outcome

class CompositeValidator<T : Any> private constructor(
    private val validators: List<Validator<T>>
) {
    fun validate(value: T): Outcome<T> {
        for (validator in validators) {
            // Any outcome other than Failure is ignored, so Success always wraps the original
            // input rather than a validator's output.
            when (val result = validator.validate(value)) {
                is Outcome.Failure -> return result
                else -> {}
            }
        }
        return Outcome.Success(value)
    }

    class Builder<T : Any> {
        private val validators = mutableListOf<Validator<T>>()

        fun addValidator(validator: Validator<T>) = apply {
            // Validators equal to one already added are not added again.
            if (validator !in validators) {
                validators += validator
            }
        }

        fun build() = CompositeValidator(validators)
    }
}
