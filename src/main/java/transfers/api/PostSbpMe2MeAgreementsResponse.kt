/*
 * A sealed base, which Gson cannot build directly, so it reads this type through the deserializer
 * named in JsonAdapter.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.transfers.api.deserializer.PostSbpMe2MeAgreementsResponseDeserializer

@JsonAdapter(PostSbpMe2MeAgreementsResponseDeserializer::class)
sealed class PostSbpMe2MeAgreementsResponse
