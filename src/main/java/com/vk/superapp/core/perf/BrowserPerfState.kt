package com.vk.superapp.core.perf

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.core.extensions.ParcelBooleans

/**
 * Объект состояния производительности для браузера.
 */
internal class BrowserPerfState() : Parcelable {

    /**
     * Была ли загрузка из кеша.
     */
    var cached = false

    /**
     * Url загрузки.
     */
    var url: String? = null

    /**
     * Момент создания состояния.
     */
    private var startTime = CREATOR.currentTime()

    /**
     * Время начала навигации.
     */
    private var navStart = 0L

    /**
     * Время начала прогрева.
     */
    private var prefetchAt = 0L

    /**
     * Время начала рендера HTML.
     */
    private var parseAt = 0L

    /**
     * Время начала рендера.
     */
    private var startedAt = 0L

    /**
     * Время рендера шапки страницы.
     */
    private var headerAt = 0L

    /**
     * Время рендера контента.
     */
    private var contentAt = 0L

    /**
     * Время полной отрисовки.
     */
    private var readyAt = 0L

    /**
     * Время начала открытия интерфейса браузера.
     */
    private var requestAt = 0L

    /**
     * Время завершения отображения.
     */
    private var shownAt = 0L

    /**
     * Время завершения.
     */
    private var finishedAt = 0L

    /**
     * Был ли пропущен вызов браузера.
     */
    private var skipped = false

    /**
     * Код ошибки.
     */
    private var errorCode: Int? = null

    /**
     * Описание ошибки.
     */
    private var errorDescription: String? = null

    /**
     * Завершено ли наполнение количественных данных.
     */
    fun isComplete(): Boolean = shownAt != 0L && readyAt != 0L

    /**
     * Завершена ли загрузка.
     */
    fun hasFinished(): Boolean = finishedAt != 0L || skipped || hasError()

    /**
     * Был ли таймаут.
     */
    fun isTimeout(): Boolean = errorCode == 5

    /**
     * Была ли ошибка.
     */
    fun hasError(): Boolean = errorCode != null

    /**
     * Был ли пропущен вызов браузера.
     */
    fun isSkipped(): Boolean = skipped

    /**
     * Отметить момент отрисовки.
     */
    fun markShown() {
        // Timestamps are wall-clock milliseconds, so each mark overwrites any earlier value; only
        // markRequested keeps its first value.
        shownAt = CREATOR.currentTime()
    }

    /**
     * Отметить завершение загрузки.
     */
    fun markFinished() {
        finishedAt = CREATOR.currentTime()
    }

    /**
     * Назначает код ошибки.
     */
    fun setError(errorCode: Int, errorDescription: String?) {
        // An error clears the skipped flag, so a state is never both skipped and failed;
        // markSkipped clears the error in turn, and the last call wins.
        skipped = false
        this.errorCode = errorCode
        this.errorDescription = errorDescription
    }

    /**
     * Отметить момент запуска рендера.
     */
    fun markStarted() {
        startedAt = CREATOR.currentTime()
    }

    /**
     * Отметить загрузку как пропущенную.
     */
    fun markSkipped() {
        // Clearing the error here keeps hasError() false after a skip, so hasFinished() reports
        // true through skipped alone.
        skipped = true
        errorCode = null
        errorDescription = null
    }

    fun markContent() {
        contentAt = CREATOR.currentTime()
    }

    fun markReady() {
        readyAt = CREATOR.currentTime()
    }

    /**
     * Триггерит время начала открытия.
     */
    fun markRequested() {
        // Only the first request is recorded; repeated calls keep the earliest time, unlike the
        // other marks.
        if (requestAt == 0L) {
            requestAt = CREATOR.currentTime()
        }
    }

    /**
     * Отметить момент отрисовки шапки.
     */
    fun markHeader() {
        headerAt = CREATOR.currentTime()
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the Parcel constructor exactly; adding or moving a field in
     * one place without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelBooleans.writeBoolean(parcel, cached)
        parcel.writeLong(startTime)
        parcel.writeLong(navStart)
        parcel.writeLong(prefetchAt)
        parcel.writeLong(parseAt)
        parcel.writeLong(startedAt)
        parcel.writeString(url)
        parcel.writeLong(headerAt)
        parcel.writeLong(contentAt)
        parcel.writeLong(readyAt)
        parcel.writeLong(requestAt)
        parcel.writeLong(shownAt)
        parcel.writeLong(finishedAt)
        ParcelBooleans.writeBoolean(parcel, skipped)
        // A null errorCode is written as -1, so a real error code of -1 reads back as null.
        parcel.writeInt(errorCode ?: -1)
        parcel.writeString(errorDescription)
    }

    companion object CREATOR : Parcelable.Creator<BrowserPerfState> {

        /**
         * The startTime initializer calls this, so every new state, including one about to be
         * overwritten from a parcel, first takes the current time.
         */
        private fun currentTime(): Long = System.currentTimeMillis()

        override fun createFromParcel(parcel: Parcel): BrowserPerfState {
            return BrowserPerfState(parcel)
        }

        override fun newArray(size: Int): Array<BrowserPerfState?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Runs the primary constructor first, then replaces every field with the value read from the
     * parcel, in writeToParcel order.
     */
    constructor(parcel: Parcel) : this() {
        cached = ParcelBooleans.readBoolean(parcel)
        startTime = parcel.readLong()
        navStart = parcel.readLong()
        prefetchAt = parcel.readLong()
        parseAt = parcel.readLong()
        startedAt = parcel.readLong()
        url = parcel.readString()
        headerAt = parcel.readLong()
        contentAt = parcel.readLong()
        readyAt = parcel.readLong()
        requestAt = parcel.readLong()
        shownAt = parcel.readLong()
        finishedAt = parcel.readLong()
        skipped = ParcelBooleans.readBoolean(parcel)
        // Reverses the -1 sentinel used for a missing error code.
        errorCode = parcel.readInt().takeIf { it != -1 }
        errorDescription = parcel.readString()
    }
}
