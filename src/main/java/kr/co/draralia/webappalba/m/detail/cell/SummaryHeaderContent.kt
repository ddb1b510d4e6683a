package kr.co.draralia.webappalba.m.detail.cell

import androidx.compose.runtime.Composable

/**
 * The trainee-posting banner of the summary cell (ComposableSingletonsDetailSummaryHeaderKt holds it).
 */
@Composable
fun SummaryHeaderContent() {
    ComposableSingletonsDetailSummaryHeaderKt.headerLambda()
}
