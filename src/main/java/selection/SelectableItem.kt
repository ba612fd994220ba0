package selection

/** A school (or other choice) in a search filter list; [selected] marks the chosen one. */
data class SelectableItem(val id: Long?, val name: String?, var selected: Boolean = false)
