/*
 * Empty sealed root type; subclasses such as SbpV2ParticipantsSuccessResponse must share its
 * package.
 */
package transfers.api

sealed class ResponseBase
