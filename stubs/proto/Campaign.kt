// Stand-in for Firebase In-App Messaging's campaign proto: payload case 1 is the primary payload, 2 the alternate one.
package proto

class Campaign(val payloadCase: Int, val primaryPayload: Payload?, val alternatePayload: Payload?) {
    class Payload(val startTime: Long, val endTime: Long)
}
