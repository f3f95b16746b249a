/*
 * Converts the contract OTP request DTO into its UI model by delegating to asUiModel.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.activation.model.PmaContractRequestOtpDto
import com.welnovik.domain.repository.activation.model.PmaContractRequestOtpUiModel

internal fun pmaContractOtpUiModel(dto: PmaContractRequestOtpDto): PmaContractRequestOtpUiModel = dto.asUiModel()
