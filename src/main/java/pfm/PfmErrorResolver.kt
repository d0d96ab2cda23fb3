package pfm

import api.error.Failure2
import resolver.ApiErrorResolver
import retrofit2.Retrofit

/**
 * The error resolver of the spending analysis API, made with the [retrofit] client of that API
 * (its converters read the API's error bodies).
 */
class PfmErrorResolver(val retrofit: Retrofit) : ApiErrorResolver<Failure2>
