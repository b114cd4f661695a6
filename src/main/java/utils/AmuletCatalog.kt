/*
 * Makes catalog.AmuletCatalog available under the utils package name.
 */
package utils

typealias AmuletCatalog = catalog.AmuletCatalog
