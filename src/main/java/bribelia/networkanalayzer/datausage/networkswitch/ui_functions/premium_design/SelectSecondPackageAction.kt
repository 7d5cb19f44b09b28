/*
 * No-argument callback that sets the view model's selectedPackage value to 2; calling it again
 * simply writes 2 once more.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.PremiumViewModel

internal class SelectSecondPackageAction(private val viewModel: PremiumViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.selectedPackage.value = 2
    }
}
