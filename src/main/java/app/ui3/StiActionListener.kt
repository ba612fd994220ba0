package app.ui3

/**
 * The listener a SingleLineEditText tells of a back press while the keyboard is up
 * (StudentTutorInteractionFragment).
 */
interface StiActionListener
