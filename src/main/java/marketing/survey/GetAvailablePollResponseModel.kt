/*
 * App-side available-poll result; poll is null when the response carries none.
 */
package marketing.survey

data class GetAvailablePollResponseModel(
    val poll: GetAvailablePollResponsePollModel?,
)
