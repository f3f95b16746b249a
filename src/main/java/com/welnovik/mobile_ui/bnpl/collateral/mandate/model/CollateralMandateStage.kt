/*
 * Immutable holder for one collateral mandate step's content: optional page, bank-selection and
 * mandate texts, a parsed Markdown description, and selectable banks.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.model

import com.welnovik.domain.repository.bnpl.collateral.mandate.model.CollateralBank
import com.halilibo.richtext.markdown.node.AstNode

data class CollateralMandateStage(
    val pageTitle: String?,
    val bankSelectionTitle: String?,
    val bankSelectionDesc: AstNode?,
    val mandateTitle: String?,
    val mandateDesc: String?,
    val bankList: List<CollateralBank>
)
