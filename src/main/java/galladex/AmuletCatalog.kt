/*
 * Lets galladex code use catalog.AmuletCatalog under the same name.
 */
package galladex

typealias AmuletCatalog = catalog.AmuletCatalog
