/*
 * Lets models code use the Galladex quiz collections, model.AmuletCollection, under the same name.
 */
package models

typealias AmuletCollection = model.AmuletCollection
