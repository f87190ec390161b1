package unnamed

/**
 * Pairs a status string with a list of division records.
 */
data class DivisionResponse(
    val status: String,
    val data: List<DivisionModel>
)
