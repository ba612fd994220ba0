package app.ui3

/**
 * The host of a CKEditorWebView (PassbackActivity); the editor's bridge and clients cast it to
 * the host to call back.
 */
interface EditorInteractionListener
