/*
 * Callable that calls requestClose on the PaywallFragment's view model with a delay of 1000.
 */
package com.obdetra.daily20.ui.paywall

class PaywallFragmentAction(
    private val fragment: PaywallFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.requestClose(
            delay = 1000L,
        )
    }
}
