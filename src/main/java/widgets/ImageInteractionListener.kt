package widgets

/** Taps on SelectedImageView's two action icons. */
interface ImageInteractionListener {
    fun onLeftIconClicked()

    fun onRightIconClicked()
}
