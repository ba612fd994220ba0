package requests

import app.callbacks3.ChipSelectionExchange

/**
 * The four step rows of ExpandablePanelController: rows before [state] are done, the row at
 * [state] is the current one, later rows wait.
 */
class StepRows {
    // The plain setter keeps its own JVM name so that setState(Int) below, which also updates the
    // rows, keeps the Kotlin name the controller calls.
    @set:JvmName("assignState")
    var state: Int = 1
    lateinit var chips1: ChipSelectionExchange
    lateinit var chips2: ChipSelectionExchange
    lateinit var chips3: ChipSelectionExchange
    lateinit var chips4: ChipSelectionExchange

    fun setState(state: Int) {
        this.state = state
        listOf(chips1, chips2, chips3, chips4).forEachIndexed { i, row ->
            row.didChipChange = i + 1 < state
            row.selectable = i + 1 == state
            row.updateIcon(state)
        }
    }
}
