package ru.quasano.money.loyalty.cards.api.models

import g3.c_2

/**
 * Each constant carries a c_2 label giving its mixed-case name; UNDEFINED is the value the
 * presenter rejects.
 */
enum class BarcodeType {
        @c_2("Upc")
        UPC,

        @c_2("Code128")
        CODE_128,

        @c_2("Ean8")
        EAN_8,

        @c_2("Ean13")
        EAN_13,

        @c_2("Itf")
        ITF,

        @c_2("Qr")
        QR,

        @c_2("Pdf417")
        PDF_417,

        @c_2("Undefined")
        UNDEFINED
}
