package app.text2

/**
 * Code points accepted as input: printable ASCII 32..126, Cyrillic U+0410..U+044F and the numero
 * sign.
 */
internal val allowedChars = IntRange(32, 47) + // ` !"#$%&'()*+,-./`
        IntRange(48, 57) + // Numbers 0-9
        IntRange(58, 64) + // `:;<=>?@`
        IntRange(65, 90) + // Capital letters A-Z
        IntRange(91, 96) + // `[\]^_``
        IntRange(97, 122) + // lowercase letters a-z
        IntRange(123, 126) + // `{|}~`
        IntRange(0x0410, 0x044F) + // Russian symbol А -> я
        (0x2116) // Numero sign `№`
