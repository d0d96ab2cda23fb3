/*
 * Splits picked URIs into absolute paths of accepted files plus a list of failures. Each URI
 * passes three stages in order: mapping to a File, the image-type validator, then the composite
 * validator. Only successes of one stage reach the next, so a URI yields either one path or at
 * most one failure. Failures from each stage are deduplicated within that stage and then
 * concatenated.
 */
package ru.quasano.money.chatthreads.utils.validator

import android.net.Uri
import api.error.GenericFailure
import api.result.Outcome.Failure
import api.result.Outcome.Success
import app.datetime.format.isGoogleDriveUri
import app.datetime.format.isGooglePhotosUri
import app.logging.YooLogger
import app.validation3.CompositeValidator
import app.validation3.UriPartitioner
import app.validation3.Validator
import java.io.File

class FilesValidatorImpl(
    private val compoundFilesValidator: CompositeValidator<File>,
    private val uriTypeImageValidator: Validator<File>,
    private val uriToFileMapper: (Uri)-> File?
): UriPartitioner {

    override fun partition(uris: List<Uri>): Pair<List<String>, List<GenericFailure>> {
        val urisResult = uris.map { uri ->
            return@map try {
                // Google Drive and Google Photos URIs are refused outright as NotAllowed, without
                // calling the mapper.
                if (!(uri.isGoogleDriveUri()) && !uri.isGooglePhotosUri()) {
                    uriToFileMapper(uri)?.let {
                        return@map Success(it)
                    }

                    // The mapper returning null means no local file could be obtained, reported as
                    // NotExists.
                    return@map Failure(error = ValidationError.NotExists)
                } else {
                    Failure(ValidationError.NotAllowed)
                }
            } catch (error: Throwable) {
                YooLogger.debug(TAG, error.localizedMessage)
                Failure(ValidationError.NotAllowed)
            }
        }

        // toSet drops Failure values that compare equal, and errors that are not GenericFailure
        // are discarded.
        val uriErrors: List<GenericFailure> = urisResult.asSequence().filterIsInstance<Failure>()
                .toSet()
                .map { it.error }.filterIsInstance<GenericFailure>()

        val uriResult = urisResult.asSequence().filterIsInstance<Success<File>>()
            .map { uriTypeImageValidator.validate(it.value) }
            .toList()

        val uriResultErrors = uriResult.asSequence().filterIsInstance<Failure>()
                .toSet()
                .map { it.error }
                    .filterIsInstance<GenericFailure>()

        val pathsResult = uriResult.asSequence().filterIsInstance<Success<File>>()
            .map { compoundFilesValidator.validate(it.value) }
            .toList()
        val pathsErrors = pathsResult.asSequence().filterIsInstance<Failure>()
                .toSet()
                .map { it.error }
                    .filterIsInstance<GenericFailure>()

        // The order is mapping failures, then composite-validator failures, then image-type
        // failures, which differs from the order the stages run.
        val errors = uriErrors + pathsErrors + uriResultErrors
        val successList = pathsResult.filterIsInstance<Success<File>>()
            .map { it.value.absolutePath }

        YooLogger.debug(TAG, "Income list size=${uris.size}")
        YooLogger.debug(TAG, "Result success list size=${successList.size}")
        YooLogger.debug(TAG, "Errors list size=${errors.size}")
        return successList to errors
    }

    companion object {
        private const val TAG = "FileValidator"
    }
}
