package com.welnovik.designSystem.datepicker.model

/**
 * Represents the visual selection role of a calendar cell.
 */
sealed interface SelectionState {
    /** Day is not selected. */
    object None : SelectionState

    /** Day is selected as a single date. */
    object SingleSelected : SelectionState

    /** Day is within an active range selection. */
    sealed interface InRange : SelectionState {
        object Start : InRange
        object Middle : InRange
        object End : InRange
        /**
         * Range day alone in its row: a start in column 6 or an end in column 0.
         */
        object SingleInRow : InRange
        object SingleSelected : InRange
    }
}
