// Stand-in for ExoPlayer's binary-search seeker timestamp types.
package seek

interface BinarySeeker {
    fun interface TimestampConverter {
        fun timeUsToTargetTime(timeUs: Long): Long
    }
}

fun interface TimestampReader {
    fun toTargetTime(timeUs: Long): Long
}
