/*
 * Converts the authenticator data of a domain enrollment body into its remote DTO form by copying
 * aaguId, type and label straight across.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import javax.inject.Inject

/**
 * Has no dependencies, so injection can build it directly; BioAuthOptionBodyMapper uses it to fill
 * the DTO's authData field.
 */
class BioAuthEnrollmentAuthDataMapper @Inject constructor() :
    Mapper<BioAuthEnrollmentBody.AuthData, BioAuthEnrollmentBodyDto.AuthDataDto> {
    /**
     * Copies each field one to one with no checks, so empty values pass through unchanged.
     */
    override fun map(input: BioAuthEnrollmentBody.AuthData): BioAuthEnrollmentBodyDto.AuthDataDto {
        return BioAuthEnrollmentBodyDto.AuthDataDto(
            aaguId = input.aaguId,
            type = input.type,
            label = input.label
        )
    }
}
