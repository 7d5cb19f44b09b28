package bribelia.networkanalayzer.datausage.networkswitch.network_utils

class Speed(val speed: String, val unit: String)

object NetSpeed {
    /**
     * Per-second speeds of all, incoming and outgoing bytes over timeTaken milliseconds.
     */
    fun calculateSpeed(timeTaken: Long, downloads: Long, uploads: Long): MutableList<Any> {
        fun speed(bytes: Long) = Util.split(if (timeTaken > 0) bytes * 1000 / timeTaken else 0)
            .let { Speed(it.first, it.second + "/s") }
        return mutableListOf(speed(downloads + uploads), speed(downloads), speed(uploads))
    }
}
