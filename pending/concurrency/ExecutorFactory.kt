/*
 * Turns executors registered in a dependency container into coroutine dispatchers, with one shared
 * factory instance per qualifier. The container calls create, which looks up the Executor bound
 * under the qualifier chosen by kind, casts it and wraps it with asCoroutineDispatcher, so each
 * call produces a new dispatcher wrapper.
 */
package concurrency

import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedKey

import qualifiers.BackgroundExecutor
import qualifiers.DefaultExecutor
import qualifiers.IoExecutor
import qualifiers.UiExecutor

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorFactory(@JvmField val kind: Int) : InstanceFactory {
    companion object {
        @JvmField
        val backgroundFactory = ExecutorFactory(0)
        @JvmField
        val uiFactory = ExecutorFactory(1)
        @JvmField
        val ioFactory = ExecutorFactory(2)
        @JvmField
        val defaultFactory = ExecutorFactory(3)
    }

    override fun create(container: DependencyContainer): Any {
        // Kind 0 is background, 1 is UI and 2 is IO; 3 and any other value fall through to the
        // default executor.
        return when(kind) {
            0 -> (container.get(QualifiedKey(BackgroundExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.get(QualifiedKey(UiExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.get(QualifiedKey(IoExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(QualifiedKey(DefaultExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }
}
