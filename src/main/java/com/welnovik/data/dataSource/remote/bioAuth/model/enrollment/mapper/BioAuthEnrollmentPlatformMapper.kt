/*
 * Converts the platform part of a domain enrollment body into its remote DTO, copying type, os,
 * version, appVersion and serialNumber field for field.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import javax.inject.Inject

/**
 * Has no dependencies; BioAuthOptionBodyMapper injects it to fill the platform field of the full
 * enrollment DTO.
 */
class BioAuthEnrollmentPlatformMapper @Inject constructor() :
    Mapper<BioAuthEnrollmentBody.Platform, BioAuthEnrollmentBodyDto.PlatformDto> {
    /**
     * Nothing is validated or reformatted, so empty values, including an empty serialNumber, are
     * carried over unchanged.
     */
    override fun map(input: BioAuthEnrollmentBody.Platform): BioAuthEnrollmentBodyDto.PlatformDto {
        return BioAuthEnrollmentBodyDto.PlatformDto(
            type = input.type,
            os = input.os,
            version = input.version,
            appVersion = input.appVersion,
            serialNumber = input.serialNumber
        )
    }
}
