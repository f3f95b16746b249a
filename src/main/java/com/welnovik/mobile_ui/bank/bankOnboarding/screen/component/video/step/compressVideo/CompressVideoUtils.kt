/*
 * Copies the audio and video samples of a content uri into a fresh MP4 file without decoding them,
 * then reports the file and its byte length. transformVideo runs the copy on the IO dispatcher and
 * calls the callback back on the caller's context. remux uses MediaExtractor and MediaMuxer and
 * releases both whether or not it fails.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Inject

/**
 * Rewrites the recorded video's audio and video tracks into an MP4 file in the cache directory.
 */
class CompressVideoUtils @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Runs the rewrite off the main thread, then calls onCompleted with the new file's uri and its
     * size in bytes.
     */
    suspend fun transformVideo(uri: Uri, onCompleted: (Uri, Long) -> Unit) {
        val output = withContext(Dispatchers.IO) { remux(uri) }
        onCompleted(Uri.fromFile(output), output.length())
    }

    private fun remux(uri: Uri): File {
        // The timestamp keeps each call's output distinct; files are never deleted here.
        val output = File(context.cacheDir, "bank_onboarding_video_${System.currentTimeMillis()}.mp4")
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(context, uri, null)
            muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // Maps extractor track indexes to muxer track indexes, since skipped tracks leave gaps
            // between the two numberings.
            val tracks = HashMap<Int, Int>()
            // 1 shl 20 is 1048576 bytes. It is raised to the largest KEY_MAX_INPUT_SIZE among the
            // chosen tracks so that any sample fits in the buffer.
            var bufferSize = 1 shl 20
            for (index in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(index)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                extractor.selectTrack(index)
                tracks[index] = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
                // The rotation is written as a hint for players, not applied to the frames.
                if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
                }
            }
            // All tracks must be added before start, because MediaMuxer rejects addTrack
            // afterwards.
            muxer.start()
            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            while (true) {
                val track = extractor.sampleTrackIndex
                // A negative track index, or a negative sample size below, means the input is
                // exhausted.
                if (track < 0) break
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                // Sync samples are marked as key frames for the muxer; other extractor flags are
                // dropped.
                val flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    0
                }
                info.set(0, size, extractor.sampleTime, flags)
                tracks[track]?.let { muxer.writeSampleData(it, buffer, info) }
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
        return output
    }
}
