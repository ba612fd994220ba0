/*
 * Keeps a thread row's binding together with its owning adapter, display flags and callbacks, so
 * click handlers given this holder can reach them.
 */
package app.qa.thread

import androidx.recyclerview.widget.RecyclerView
import app.lambdas.LambdaDispatcher
import app.listeners.ClickListener
import app.ui.binding.ThreadItemBinding

class ThreadHolder(
	val adapter: ThreadAdapter,
	val binding: ThreadItemBinding,
	val useWebView: Boolean,
	val buttonText: String?,
	val onAction: (() -> Unit)?,
	val listener: ClickListener?,
	val actionHandler: LambdaDispatcher?,
) : RecyclerView.ViewHolder(binding.root)
