/*
 * Makes helpers.ClickCounter available under the util package name.
 */
package util

typealias ClickCounter = helpers.ClickCounter
