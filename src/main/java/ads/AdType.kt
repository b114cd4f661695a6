package ads

/** The ad formats a manager serves; each has one bit in the manager's enabled mask. */
enum class AdType(private val flag: Int) {
    Banner(1),
    Interstitial(2),
    Rewarded(4);

    /**
     * 1, 2 and 4 are separate bits, so they combine by or into one mask.
     */
    fun toFlag(): Int = flag
}
