package app.ui3

/** What a touch on ZoomableImageView is doing: nothing, dragging the image, or pinching it. */
enum class TouchMode {
    NONE,
    DRAG,
    PINCH_TO_ZOOM
}
