/*
 * Converts the params part of a domain enrollment body into its remote DTO by copying type, alg
 * and trans unchanged.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import javax.inject.Inject

/**
 * Has no dependencies; BioAuthOptionBodyMapper injects it to fill the params field of the full
 * enrollment DTO.
 */
class BioAuthEnrollmentParamsMapper @Inject constructor() :
    Mapper<BioAuthEnrollmentBody.Params, BioAuthEnrollmentBodyDto.ParamsDto> {
    /**
     * No field is checked or transformed, so whatever the domain object holds reaches the DTO as
     * is.
     */
    override fun map(input: BioAuthEnrollmentBody.Params): BioAuthEnrollmentBodyDto.ParamsDto {
        return BioAuthEnrollmentBodyDto.ParamsDto(
            type = input.type,
            alg = input.alg,
            trans = input.trans
        )
    }
}
