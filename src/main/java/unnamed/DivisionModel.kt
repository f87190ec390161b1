/*
 * Holds one division record as an id paired with its description.
 */
package unnamed

data class DivisionModel(
    val id: String,
    val description: String
)
