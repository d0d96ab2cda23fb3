package fines.di2

import rx.d_2

interface AdditionalInfoMapper {
    /**
     * Returns the result wrapped in d_2 rather than a plain AdditionalInfo, so callers receive it
     * through that type.
     */
    fun map(response: ExternalApiRequest): d_2<AdditionalInfo>
}
