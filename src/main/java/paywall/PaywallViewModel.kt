/*
 * Keeps viewmodel.PaywallViewModel reachable under the paywall package name.
 */
package paywall

typealias PaywallViewModel = viewmodel.PaywallViewModel
