/*
 * Holds a ViewModel type's KClass, reachable within the module through clazz.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerSpec<T : ViewModel>(
    internal val clazz: KClass<T>
)
