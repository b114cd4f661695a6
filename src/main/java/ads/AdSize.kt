package ads

/** A banner's size in dp; mode tells a fixed size (0) from the special banner forms (2, 3). */
data class AdSize(@JvmField val width: Int, @JvmField val height: Int, val mode: Int = 0) {

    /** The standard size with these dimensions, or null when this is not one. */
    fun toStandardSize(): AdSize? =
        arrayOf(Banner, Leaderboard, MediumRect, Skyscraper).firstOrNull { it.width == width && it.height == height }

    /**
     * toStandardSize compares width and height only, so mode is ignored: a 320 by 50 size of mode
     * 2 still gives Banner.
     */
    companion object {
        @JvmField val Banner = AdSize(320, 50)
        @JvmField val Leaderboard = AdSize(728, 90)
        @JvmField val MediumRect = AdSize(300, 250)
        @JvmField val Skyscraper = AdSize(160, 600)
    }
}
