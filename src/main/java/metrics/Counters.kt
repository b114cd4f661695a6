/*
 * Holds five mutable Long fields, each starting at zero, with no logic.
 */
package metrics

class Counters {
    var startTime: Long = 0
    var endTime: Long = 0
    var count: Long = 0
    var total: Long = 0
    var max: Long = 0
}
