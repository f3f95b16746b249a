/*
 * Builds the whole enrollment DTO from the domain enrollment body. The id, value, challenge and rp
 * fields are copied directly. The three nested parts are handed to the injected params, platform
 * and authData mappers, which each return their own DTO piece.
 */
package com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.mapper

import com.welnovik.core.model.Mapper
import com.welnovik.data.dataSource.remote.bioAuth.model.enrollment.BioAuthEnrollmentBodyDto
import com.welnovik.domain.repository.bioAuth.model.enrollment.BioAuthEnrollmentBody
import javax.inject.Inject

class BioAuthOptionBodyMapper @Inject constructor(
    private val paramsMapper: BioAuthEnrollmentParamsMapper,
    private val platformMapper: BioAuthEnrollmentPlatformMapper,
    private val authDataMapper: BioAuthEnrollmentAuthDataMapper
) : Mapper<BioAuthEnrollmentBody, BioAuthEnrollmentBodyDto> {

    /**
     * Each let passes the nested object to that mapper's map, so one call here runs each nested
     * mapper once, in the order the arguments are written.
     */
    override fun map(input: BioAuthEnrollmentBody): BioAuthEnrollmentBodyDto {
        return BioAuthEnrollmentBodyDto(
            id = input.id,
            value = input.value,
            params = input.params.let(paramsMapper::map),
            platform = input.platform.let(platformMapper::map),
            challenge = input.challenge,
            rp = input.rp,
            authData = input.authData.let(authDataMapper::map)

        )
    }
}
