/*
 * Feature is another name for Amulet.Category, the type that Amulet.feature returns.
 */
package model

typealias Feature = Amulet.Category
