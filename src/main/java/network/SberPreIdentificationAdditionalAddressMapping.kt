package network

import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import zaltafen.preidentification.SberPreIdentificationAdditionalAddress

/**
 * Turns the address filled in on the address screen into the pre-identification request model,
 * field by field; a field left out stays null.
 */
internal fun AppendAddressActivityResult.AddressData.toSberPreIdentificationAdditionalAddress() =
    SberPreIdentificationAdditionalAddress(
        region = region,
        area = area,
        city = city,
        street = street,
        house = house,
        block = block,
        flat = flat
    )
