package currency;

import java.util.Hashtable;

/**
 * Lookup tables keyed by integer currency identifiers. Both tables are filled only in the static
 * initializers below and are never written afterwards.
 */
public final class CurrencyCodes {

    /**
     * Holds only the currencies whose exponent is not 2. Any key missing here gets the default of
     * 2 from getCurrencyExponent.
     */
    private static final Hashtable<Integer, Integer> currencyExponents = new Hashtable<>();
    static {
        // Each key must be the same integer used for that currency in currencyCodes. Every key
        // listed here also appears there. A repeated key would be overwritten by the later put.
        currencyExponents.put(72, 3); // BHD
        currencyExponents.put(264, 0); // BIF
        currencyExponents.put(338, 0); // CLP
        currencyExponents.put(372, 0); // KMF
        currencyExponents.put(610, 0); // DJF
        currencyExponents.put(804, 0); // GNF
        currencyExponents.put(850, 0); // ISK
        currencyExponents.put(872, 3); // IQD
        currencyExponents.put(914, 0); // JPY
        currencyExponents.put(1024, 3); // JOD
        currencyExponents.put(1040, 0); // KRW
        currencyExponents.put(1044, 3); // KWD
        currencyExponents.put(1076, 3); // LYD
        currencyExponents.put(1298, 3); // OMR
        currencyExponents.put(1352, 0); // VUV
        currencyExponents.put(1536, 0); // PYG
        currencyExponents.put(1606, 0); // RWF
        currencyExponents.put(1796, 0); // VND
        currencyExponents.put(1928, 3); // TND
        currencyExponents.put(2048, 0); // UGX
        currencyExponents.put(2368, 0); // UYI
        currencyExponents.put(2384, 0); // XAF
        currencyExponents.put(2386, 0); // XOF
        currencyExponents.put(2387, 0); // XPF
        currencyExponents.put(2420, 0); // BYR
        currencyExponents.put(2448, 4); // CLF
    }

    /**
     * Maps a currency identifier to the text shown for it. Keys must be unique, because a later
     * put with the same key replaces the earlier value.
     */
    private static final Hashtable<Integer, String> currencyCodes = new Hashtable<>();
    static {
        currencyCodes.put(1924, "AED"); // AED
        currencyCodes.put(2417, "AFN"); // AFN
        currencyCodes.put(8, "ALL"); // ALL
        currencyCodes.put(81, "AMD"); // AMD
        currencyCodes.put(1330, "ANG"); // ANG
        currencyCodes.put(2419, "AOA"); // AOA
        currencyCodes.put(50, "ARS"); // ARS
        currencyCodes.put(54, "AUD"); // AUD
        currencyCodes.put(1331, "AWG"); // AWG
        currencyCodes.put(2372, "AZN"); // AZN
        currencyCodes.put(2423, "BAM"); // BAM
        currencyCodes.put(82, "BBD"); // BBD
        currencyCodes.put(80, "BDT"); // BDT
        currencyCodes.put(2421, "BGN"); // BGN
        currencyCodes.put(72, "BHD"); // BHD
        currencyCodes.put(264, "BIF"); // BIF
        currencyCodes.put(96, "BMD"); // BMD
        currencyCodes.put(150, "BND"); // BND
        currencyCodes.put(104, "BOB"); // BOB
        currencyCodes.put(2436, "BOV"); // BOV
        currencyCodes.put(2438, "BRL"); // BRL
        currencyCodes.put(68, "BSD"); // BSD
        currencyCodes.put(100, "BTN"); // BTN
        currencyCodes.put(114, "BWP"); // BWP
        currencyCodes.put(2420, "BYR"); // BYR
        currencyCodes.put(132, "BZD"); // BZD
        currencyCodes.put(292, "CAD"); // CAD
        currencyCodes.put(2422, "CDF"); // CDF
        currencyCodes.put(2375, "CHE"); // CHE
        currencyCodes.put(1878, "CHF"); // CHF
        currencyCodes.put(2376, "CHW"); // CHW
        currencyCodes.put(2448, "CLF"); // CLF
        currencyCodes.put(338, "CLP"); // CLP
        currencyCodes.put(342, "CNY"); // CNY
        currencyCodes.put(368, "COP"); // COP
        currencyCodes.put(2416, "COU"); // COU
        currencyCodes.put(392, "CRC"); // CRC
        currencyCodes.put(2353, "CUC"); // CUC
        currencyCodes.put(402, "CUP"); // CUP
        currencyCodes.put(306, "CVE"); // CVE
        currencyCodes.put(515, "CZK"); // CZK
        currencyCodes.put(610, "DJF"); // DJF
        currencyCodes.put(520, "DKK"); // DKK
        currencyCodes.put(532, "DOP"); // DOP
        currencyCodes.put(18, "DZD"); // DZD
        currencyCodes.put(563, "EEK"); // EEK
        currencyCodes.put(2072, "EGP"); // EGP
        currencyCodes.put(562, "ERN"); // ERN
        currencyCodes.put(560, "ETB"); // ETB
        // This entry maps to a symbol rather than a three-letter code, so returned strings are not
        // always three letters long.
        currencyCodes.put(2424, "\u20ac"); // EUR
        currencyCodes.put(578, "FJD"); // FJD
        currencyCodes.put(568, "FKP"); // FKP
        currencyCodes.put(2086, "\u00a3"); // GBP
        currencyCodes.put(2433, "GEL"); // GEL
        currencyCodes.put(2358, "GHS"); // GHS
        currencyCodes.put(658, "GIP"); // GIP
        currencyCodes.put(624, "GMD"); // GMD
        currencyCodes.put(804, "GNF"); // GNF
        currencyCodes.put(800, "GTQ"); // GTQ
        currencyCodes.put(808, "GYD"); // GYD
        currencyCodes.put(836, "HKD"); // HKD
        currencyCodes.put(832, "HNL"); // HNL
        currencyCodes.put(401, "HRK"); // HRK
        currencyCodes.put(818, "HTG"); // HTG
        currencyCodes.put(840, "HUF"); // HUF
        currencyCodes.put(864, "IDR"); // IDR
        currencyCodes.put(886, "ILS"); // ILS
        currencyCodes.put(854, "INR"); // INR
        currencyCodes.put(872, "IQD"); // IQD
        currencyCodes.put(868, "IRR"); // IRR
        currencyCodes.put(850, "ISK"); // ISK
        currencyCodes.put(904, "JMD"); // JMD
        currencyCodes.put(1024, "JOD"); // JOD
        currencyCodes.put(914, "JPY"); // JPY
        currencyCodes.put(1028, "KES"); // KES
        currencyCodes.put(1047, "KGS"); // KGS
        currencyCodes.put(278, "KHR"); // KHR
        currencyCodes.put(372, "KMF"); // KMF
        currencyCodes.put(1032, "KPW"); // KPW
        currencyCodes.put(1040, "KRW"); // KRW
        currencyCodes.put(1044, "KWD"); // KWD
        currencyCodes.put(310, "KYD"); // KYD
        currencyCodes.put(920, "KZT"); // KZT
        currencyCodes.put(1048, "LAK"); // LAK
        currencyCodes.put(1058, "LBP"); // LBP
        currencyCodes.put(324, "LKR"); // LKR
        currencyCodes.put(1072, "LRD"); // LRD
        currencyCodes.put(1062, "LSL"); // LSL
        currencyCodes.put(1088, "LTL"); // LTL
        currencyCodes.put(1064, "LVL"); // LVL
        currencyCodes.put(1076, "LYD"); // LYD
        currencyCodes.put(1284, "MAD"); // MAD
        currencyCodes.put(1176, "MDL"); // MDL
        currencyCodes.put(2409, "MGA"); // MGA
        currencyCodes.put(2055, "MKD"); // MKD
        currencyCodes.put(260, "MMK"); // MMK
        currencyCodes.put(1174, "MNT"); // MNT
        currencyCodes.put(1094, "MOP"); // MOP
        currencyCodes.put(1144, "MRO"); // MRO
        currencyCodes.put(1152, "MUR"); // MUR
        currencyCodes.put(1122, "MVR"); // MVR
        currencyCodes.put(1108, "MWK"); // MWK
        currencyCodes.put(1156, "MXN"); // MXN
        currencyCodes.put(2425, "MXV"); // MXV
        currencyCodes.put(1112, "MYR"); // MYR
        currencyCodes.put(2371, "MZN"); // MZN
        currencyCodes.put(1302, "NAD"); // NAD
        currencyCodes.put(1382, "NGN"); // NGN
        currencyCodes.put(1368, "NIO"); // NIO
        currencyCodes.put(1400, "NOK"); // NOK
        currencyCodes.put(1316, "NPR"); // NPR
        currencyCodes.put(1364, "NZD"); // NZD
        currencyCodes.put(1298, "OMR"); // OMR
        currencyCodes.put(1424, "PAB"); // PAB
        currencyCodes.put(1540, "PEN"); // PEN
        currencyCodes.put(1432, "PGK"); // PGK
        currencyCodes.put(1544, "PHP"); // PHP
        currencyCodes.put(1414, "PKR"); // PKR
        currencyCodes.put(2437, "PLN"); // PLN
        currencyCodes.put(1536, "PYG"); // PYG
        currencyCodes.put(1588, "QAR"); // QAR
        currencyCodes.put(2374, "RON"); // RON
        currencyCodes.put(2369, "RSD"); // RSD
        currencyCodes.put(1603, "RUB"); // RUB
        currencyCodes.put(1606, "RWF"); // RWF
        currencyCodes.put(1666, "SAR"); // SAR
        currencyCodes.put(144, "SBD"); // SBD
        currencyCodes.put(1680, "SCR"); // SCR
        currencyCodes.put(2360, "SDG"); // SDG
        currencyCodes.put(1874, "SEK"); // SEK
        currencyCodes.put(1794, "SGD"); // SGD
        currencyCodes.put(1620, "SHP"); // SHP
        currencyCodes.put(1795, "SKK"); // SKK
        currencyCodes.put(1684, "SLL"); // SLL
        currencyCodes.put(1798, "SOS"); // SOS
        currencyCodes.put(2408, "SRD"); // SRD
        currencyCodes.put(1832, "SSP"); // SSP
        currencyCodes.put(1656, "STD"); // STD
        currencyCodes.put(1888, "SYP"); // SYP
        currencyCodes.put(1864, "SZL"); // SZL
        currencyCodes.put(1892, "THB"); // THB
        currencyCodes.put(2418, "TJS"); // TJS
        currencyCodes.put(1941, "TMT"); // TMT
        currencyCodes.put(1928, "TND"); // TND
        currencyCodes.put(1910, "TOP"); // TOP
        currencyCodes.put(2377, "TRY"); // TRY
        currencyCodes.put(1920, "TTD"); // TTD
        currencyCodes.put(2305, "TWD"); // TWD
        currencyCodes.put(2100, "TZS"); // TZS
        currencyCodes.put(2432, "UAH"); // UAH
        currencyCodes.put(2048, "UGX"); // UGX
        // This entry also maps to a one-character symbol, so callers cannot rely on a fixed
        // length.
        currencyCodes.put(2112, "$"); // USD
        currencyCodes.put(2455, "USN"); // USN
        currencyCodes.put(2456, "USS"); // USS
        currencyCodes.put(2368, "UYI"); // UYI
        currencyCodes.put(2136, "UYU"); // UYU
        currencyCodes.put(2144, "UZS"); // UZS
        currencyCodes.put(2359, "VEF"); // VEF
        currencyCodes.put(1796, "VND"); // VND
        currencyCodes.put(1352, "VUV"); // VUV
        currencyCodes.put(2178, "WST"); // WST
        currencyCodes.put(2384, "XAF"); // XAF
        currencyCodes.put(2401, "XAG"); // XAG
        currencyCodes.put(2393, "XAU"); // XAU
        currencyCodes.put(2389, "XBA"); // XBA
        currencyCodes.put(2390, "XBB"); // XBB
        currencyCodes.put(2391, "XBC"); // XBC
        currencyCodes.put(2392, "XBD"); // XBD
        currencyCodes.put(2385, "XCD"); // XCD
        currencyCodes.put(2400, "XDR"); // XDR
        currencyCodes.put(2386, "XOF"); // XOF
        currencyCodes.put(2404, "XPD"); // XPD
        currencyCodes.put(2387, "XPF"); // XPF
        currencyCodes.put(2402, "XPT"); // XPT
        currencyCodes.put(2403, "XTS"); // XTS
        currencyCodes.put(2457, "XXX"); // XXX
        currencyCodes.put(2182, "YER"); // YER
        currencyCodes.put(1808, "ZAR"); // ZAR
        currencyCodes.put(2196, "ZMK"); // ZMK
        currencyCodes.put(2354, "ZWL"); // ZWL
    }

    /**
     * Returns null for an identifier not in the table, because Hashtable.get does so for absent
     * keys. For example, getCurrencyCode(2112) gives "$", while an unlisted integer gives null.
     */
    public static String getCurrencyCode(int currencyCode) {
        return currencyCodes.get(currencyCode);
    }

    /**
     * Never returns null. Listed identifiers return their stored exponent, and every other value,
     * known or not, returns 2. For example, 914 gives 0, 2448 gives 4, and 2112 gives 2.
     */
    public static Integer getCurrencyExponent(int currencyCode) {
        // The key is checked first because get would return null for an absent key.
        if (currencyExponents.containsKey(currencyCode)) {
            return currencyExponents.get(currencyCode);
        } else {
            // The default also applies to identifiers that currencyCodes does not know.
            return 2;
        }
    }
}
