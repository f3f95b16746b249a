/*
 * Looks up one video by its id, handing the repository's Result back unchanged.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.VideoUiModel
import javax.inject.Inject

class FetchVideoFromIdUseCase @Inject constructor(private val generalRepository: GeneralRepository) {
    suspend operator fun invoke(videoId: String): Result<VideoUiModel> {
        return generalRepository.fetchVideo(videoId)
    }
}
