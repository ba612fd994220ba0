package payment

/**
 * Outcome of a purchase sent to the server: its status and message, and whether it succeeded.
 */
data class PaymentResult(
    val status: String,
    val message: String,
    val isSuccessful: Boolean
)
