package fines.di2

import rx.Single

interface AdditionalInfoMapper {
    /**
     * Returns the result wrapped in Single rather than a plain AdditionalInfo, so callers receive it
     * through that type.
     */
    fun map(response: ExternalApiRequest): Single<AdditionalInfo>
}
