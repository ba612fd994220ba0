package app.model2

/**
 * One reason in the report dialog's tree. requiresComment marks the "(please specify)" entries;
 * reported is set once a report with this reason was sent.
 */
class ReportReason(
    val title: String,
    val code: String,
    val requiresComment: Boolean = false,
    val subReasons: ArrayList<ReportReason>? = null,
    isDefaultCheckedFlag: Boolean = false
) {
    val isDefaultChecked: Boolean = isDefaultCheckedFlag
    var isChecked: Boolean = false
    @JvmField var reported: Boolean = false
}
