package data

/**
 * One row of the report-content sheet: the reason's label and the line of description under it.
 */
data class ReportReason(val label: String, val description: String)
