package util

/** A horoscope period, as the horoscope site names it in its page addresses. */
enum class Period(val key: String) {
    /**
     * Keys are fixed text; renaming one changes the page address asked for.
     */
    Today("daily-today"),
    Tomorrow("daily-tomorrow"),
    Week("weekly"),
    Month("monthly")
}
