/*
 * Holds one department record: its id, its name and a division string.
 */
package unnamed

data class DepartementModel(
    val id: String,
    val name: String,
    val division: String
)
