package deviceid

/**
 * Общий интерфейс для получения идентификатора устройства.
 */
interface DeviceIdSupplier {

    /**
     * Возвращает идентификатор устройства.
     */
    fun getDeviceId(): String
}
