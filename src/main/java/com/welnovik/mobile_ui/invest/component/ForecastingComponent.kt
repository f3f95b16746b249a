/*
 * Renders one investment forecast poll card. Before a vote it shows the question with an up button
 * and a down button; after a vote it shows a bar split between up and down shares, followed by the
 * total vote count. ForecastingItem picks the branch from hasVoted and adds the poll's uuid to
 * each vote before passing it up. PollingResult clamps the percentages and turns counts and
 * percentages into Row weights with computeRawWeights. It then raises tiny shares with
 * applyMinVisibleFraction before laying out a VoteSegment for each side that has votes.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_7
import com.welnovik.designSystem.ui.theme.dropRed
import com.welnovik.designSystem.ui.theme.dropRed_7
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.growGreen_6
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.invest.model.VoteInformation
import kotlin.ranges.coerceIn

/**
 * Emits two siblings into the caller's column: the bordered card, then a 20dp gap. The border is
 * drawn inside the 20dp horizontal padding, and the 16dp padding after it keeps content away from
 * the border.
 */
@Composable
fun ColumnScope.ForecastingItem(
    pollInformation: PollInformation,
    onVote: (uuid: String, vote: InvestVote) -> Unit,
    modifier: Modifier = Modifier,
) {
  Column(
      modifier =
          modifier
              .fillMaxWidth()
              .padding(horizontal = 20.dp)
              .border(
                  width = 1.dp,
                  color = gray_6,
                  shape = RoundedCornerShape(8.dp),
              )
              .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // If hasVoted is true but voteInformation is null, nothing is rendered inside the card, so
    // only the empty border and padding show.
    if (pollInformation.hasVoted) {
      pollInformation.voteInformation?.let { vote -> PollingResult(vote) }
    } else {
      // PollingItem reports only the vote direction, and the lambda below binds this poll's uuid
      // to it.
      PollingItem(
          title = pollInformation.title,
          upvoteText = pollInformation.upvoteText,
          downvoteText = pollInformation.downvoteText,
          onVote = { vote: InvestVote -> onVote(pollInformation.uuid, vote) },
      )
    }
  }
  Spacer(modifier = Modifier.height(20.dp))
}

/**
 * The header row holds a question icon and the title. The second row holds the two vote buttons,
 * and a null button text falls back to the default string resource.
 */
@Composable
private fun PollingItem(
    title: String,
    upvoteText: String?,
    downvoteText: String?,
    onVote: (vote: InvestVote) -> Unit,
) {
  Row(
      modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Box(
        modifier =
            Modifier.size(32.dp)
                .background(color = blue_7, shape = RoundedCornerShape(8.dp))
                .padding(6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
      Icon(
          imageVector = ImageVector.vectorResource(id = R.drawable.ic_quesion_mark_circled),
          contentDescription = null,
          tint = blue,
      )
    }
    Text(
        text = title,
        style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 24.sp),
    )
  }
  Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top,
  ) {
    // Both buttons take weight 1f, so they split the width left after the 12dp gap equally.
    WelnovikButton(
        modifier = Modifier.weight(1f),
        onClick = { onVote(InvestVote.UP) },
        text = upvoteText ?: stringResource(R.string.invest_forecasting_upvote),
        rightIconId = R.drawable.ic_arrow_growth,
        textColor = growGreen,
        type = WelnovikButtonType.TEXT,
        bgColor = growGreen_6,
    )
    WelnovikButton(
        modifier = Modifier.weight(1f),
        onClick = { onVote(InvestVote.DOWN) },
        text = downvoteText ?: stringResource(R.string.invest_forecasting_downvote),
        rightIconId = R.drawable.ic_arrow_decline,
        textColor = dropRed,
        bgColor = dropRed_7,
        type = WelnovikButtonType.TEXT,
    )
  }
}

@Composable
private fun PollingResult(voteInformation: VoteInformation) {
  // The counts decide which segments appear, while the percentages decide segment widths and
  // labels.
  val upCount = voteInformation.upvoteCount
  val downCount = voteInformation.downvoteCount

  // Clamp percentages to the 0..100 range
  val upPercentage = voteInformation.upPercentage.coerceIn(0, 100)
  val downPercentage = voteInformation.downPercentage.coerceIn(0, 100)

  // Decide what to render based on counts
  val (upWeight, downWeight) =
      computeRawWeights(
          upCount = upCount,
          downCount = downCount,
          upPercentage = upPercentage,
          downPercentage = downPercentage,
      )

  // Ensure very small but non-zero shares remain visible when both sides exist
  val (effectiveUpWeight, effectiveDownWeight) =
      applyMinVisibleFraction(upWeight = upWeight, downWeight = downWeight)

  // If both counts are 0, both weights are 0 and neither segment is emitted, which leaves an empty
  // padded row.
  Row(
      modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // A side with zero votes is skipped because its weight would be 0, and Modifier.weight rejects
    // non-positive values. For example, with up 3 and down 0 the up weight is 1f, so one green
    // segment fills the row.
    if (upCount != 0) {
      VoteSegment(
          modifier = Modifier.weight(effectiveUpWeight),
          color = growGreen,
          iconRes = R.drawable.ic_arrow_growth,
          text = stringResource(R.string.invest_forecasting_vote_percentage, upPercentage),
      )
    }

    if (downCount != 0) {
      VoteSegment(
          modifier = Modifier.weight(effectiveDownWeight),
          color = dropRed,
          iconRes = R.drawable.ic_arrow_decline,
          text = stringResource(R.string.invest_forecasting_vote_percentage, downPercentage),
      )
    }
  }

  // Shows the total-votes caption at the left and the formatted totalVoteCount at the right.
  Row(
      modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top,
  ) {
    Text(
        text = stringResource(R.string.invest_forecasting_total_votes),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.labelSmall.copy(
                color = gray,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
            ),
    )
    Text(
        text =
            stringResource(
                R.string.invest_forecasting_total_vote_count,
                voteInformation.totalVoteCount,
            ),
        textAlign = TextAlign.Center,
        style =
            MaterialTheme.typography.labelMedium.copy(
                color = gray4,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFont,
                lineHeight = 22.sp,
            ),
    )
  }
}

/**
 * The weighted spacers on both sides centre the icon and percentage inside whatever width the
 * parent's weight gives this segment.
 */
@Composable
private fun VoteSegment(
    modifier: Modifier = Modifier,
    color: Color,
    iconRes: Int,
    text: String,
) {
  Row(
      modifier = modifier.background(color, RoundedCornerShape(4.dp)),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    Spacer(modifier = Modifier.weight(1f))
    Icon(imageVector = ImageVector.vectorResource(iconRes), contentDescription = null, tint = White)
    Text(
        text = text,
        color = White,
        textAlign = TextAlign.Center,
        style = votePercentageTextStyle,
    )
    Spacer(modifier = Modifier.weight(1f))
  }
}

/**
 * The getter is composable because it reads MaterialTheme.typography, so the style is built again
 * on each access.
 */
private val votePercentageTextStyle: TextStyle
  @Composable
  get() =
      MaterialTheme.typography.labelMedium.copy(
          color = White,
          fontWeight = FontWeight.SemiBold,
          fontFamily = numberFont,
          lineHeight = 22.sp,
      )

// region Helpers
private fun computeRawWeights(
    upCount: Int,
    downCount: Int,
    upPercentage: Int,
    downPercentage: Int,
): Pair<Float, Float> {
  // When both sides have votes, each weight is its percentage over 100, floored at 1 percent so a
  // nonzero count never yields weight 0. For example, percentages 0 and 100 with counts 1 and 199
  // give 0.01 and 1.0. Row weights are ratios, so the two values need not sum to 1.
  val upWeight =
      when {
        // The zero-count check comes first, so a side with no votes always gets 0 even if its
        // percentage is nonzero.
        upCount == 0 -> 0f
        // A lone side gets 1f and takes the full row width, whatever its percentage.
        downCount == 0 -> 1f
        else -> upPercentage.coerceAtLeast(1).toFloat() / 100f
      }

  val downWeight =
      when {
        downCount == 0 -> 0f
        upCount == 0 -> 1f
        else -> downPercentage.coerceAtLeast(1).toFloat() / 100f
      }

  return Pair(upWeight, downWeight)
}

/**
 * A weight is raised to minVisibleFraction only when it is positive, below the minimum and the
 * other side is also present. Because computeRawWeights already floors shared weights at 0.01, any
 * weight between 0.01 and 0.02 becomes 0.02. For example, 0.01 and 0.99 become 0.02 and 0.99,
 * which gives about 2 percent of the width.
 */
private fun applyMinVisibleFraction(
    upWeight: Float,
    downWeight: Float,
    minVisibleFraction: Float = 0.02f,
): Pair<Float, Float> {
  val effectiveUp =
      if (upWeight > 0f && upWeight < minVisibleFraction && downWeight > 0f) minVisibleFraction
      else upWeight

  // Zero weights are never raised here, so the segments skipped for zero counts stay consistent
  // with these weights.
  val effectiveDown =
      if (downWeight > 0f && downWeight < minVisibleFraction && upWeight > 0f) minVisibleFraction
      else downWeight

  return Pair(effectiveUp, effectiveDown)
}
// endregion
