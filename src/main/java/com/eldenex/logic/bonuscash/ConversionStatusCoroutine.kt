package com.eldenex.logic.bonuscash

import com.eldenex.core.signup.Session
import com.eldenex.entity.bonuscash.ConvertPointsToBonusCashData
import app.datastore.putJson
import app.email.DateFormats
import app.formatting.CurrencyFormatter
import java.util.Calendar

/**
 * Fetches the current bonus-cash conversion status from the autoRepo,
 * caches the result in the session store, and updates all relevant
 * observable streams on the view model.
 *
 * @param viewModel The rewards view model.
 * @param session The active user session.
 * @param postAmount True if the formatted converted amount should be posted.
 * @param amount The converted amount to format and post.
 */
class ConversionStatusCoroutine(
    private val viewModel: RewardsViewModel,
    private val session: Session,
    private val postAmount: Boolean,
    private val amount: Double?
) {
    /**
     * Loading is cleared before the result is inspected, so it is switched off on failure as well
     * as on success.
     */
    suspend fun run() {
        val result = viewModel.autoConversionRepository.getConversionStatus(session.sessionId)
        viewModel.loading.value = false
        val error = result.isFailure
        val response = result.getOrNull()
        // A failed result leaves response null, so status is null too and the guard below takes
        // the error path.
        val status = response?.data as ConvertPointsToBonusCashData?

        if (error || response?.status != "SUCCESS" || status == null) {
            viewModel.convertResult.value = null
            // An explicit ERROR status or a failed call posts an error built from the server
            // message; any other non-success posts only a captured exception, and none when there
            // is none.
            if (response?.status == "ERROR" || error) {
                viewModel.errorEvent.value = Throwable(response?.errorMessage)
            } else {
                result.exceptionOrNull()?.let { viewModel.errorEvent.value = it }
            }
            return
        }

        viewModel.convertPointsData = status
        // The status is cached under a fixed key, so each successful call overwrites the previous
        // one.
        viewModel.sessionStore.prefs.putJson(
            viewModel.sessionStore.gson,
            "bonus_cash_conversion_status",
            status
        )
        viewModel.convertResult.value = status

        val startDate = status.startDate
        val endDate = status.endDate

        // Number of months between start and end date, kept within 6..12
        val months = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            val dfToUse = DateFormats.isoDateFormat
            val start = dfToUse.parse(startDate)
            val end = dfToUse.parse(endDate)
            val startCal = Calendar.getInstance().apply { time = start }
            val endCal = Calendar.getInstance().apply { time = end }
            // Only year and month fields count, days are ignored: start 2023-11-30 and end
            // 2024-05-01 give 12 * 1 + (4 - 10) = 6.
            val monthsBetween = (endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12 +
                (endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH))
            // The result is clamped, so 2 months becomes 6 and 18 becomes 12; missing dates also
            // default to 6.
            if (monthsBetween < 6) 6 else if (monthsBetween > 12) 12 else monthsBetween
        } else 6

        viewModel.bonusCashLimit = months
        viewModel.threshold = status.thresholdAmount
        // The null fallback never applies here, because bonusCashLimit was just set from a
        // non-null Int.
        viewModel.dateFilter = DateFormats.formatDateOffsetMonths(viewModel.bonusCashLimit ?: 0, endDate)

        if (postAmount) {
            viewModel.statusText.value = amount?.let { CurrencyFormatter.format(it) }
        }
    }
}

/**
 * The view model's conversion step: loads the conversion status for the session and, when
 * postAmount is set, shows the converted amount.
 */
suspend fun convertPointsCoroutine(viewModel: RewardsViewModel, session: Session, postAmount: Boolean, amount: Double?) =
    ConversionStatusCoroutine(viewModel, session, postAmount, amount).run()
