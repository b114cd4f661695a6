/*
 * Makes ads.AdType usable under this package name as the very same type.
 */
package com.cleversolutions.ads

typealias AdType = ads.AdType
