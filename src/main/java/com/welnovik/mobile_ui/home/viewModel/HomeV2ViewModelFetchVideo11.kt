/*
 * Fetches a video by its numeric id, passing the id on as a decimal string.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.general.model.VideoUiModel

internal suspend fun HomeV2ViewModel.fetchVideoResult(videoId: Long): Result<VideoUiModel> =
    fetchVideoFromId(videoId.toString())
