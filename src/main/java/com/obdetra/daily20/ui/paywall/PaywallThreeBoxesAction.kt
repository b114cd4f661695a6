/*
 * Callable that calls requestClose on the PaywallThreeBoxesFragment's view model with a delay of
 * 1000.
 */
package com.obdetra.daily20.ui.paywall

class PaywallThreeBoxesAction(
    private val fragment: PaywallThreeBoxesFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.requestClose(
            delay = 1000L,
        )
    }
}
