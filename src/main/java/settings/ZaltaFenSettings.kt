package settings

/**
 * Settings of the identification through the bank's ID, provided by ZaltaFenIdentificationModule.
 * No caller reads any member of it, so it holds none.
 */
class ZaltaFenSettings
