/*
 * A closed set of three stages, so a when over EditStages can be exhaustive.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component

sealed class EditStages{
    data object BasicInfo  : EditStages()
    data object EditAddress  : EditStages()
    data object EditEmail  : EditStages()

}
