/*
 * Serves two separate uses of the same fields. Built with a PreferenceStore, it is a lazily loaded
 * boolean preference: value1 reads the stored boolean on first access, caches it in value, and
 * writes changes back through an editor. Built with the empty constructor, buildArgument treats
 * key as an explicit p0 type and owner as a default value. When key is null, the runtime type of
 * owner picks the p0, and the fields are then packed into an i_2.
 */
package app.state

import android.os.Parcelable
import androidx.navigation.i_2
import androidx.navigation.k0_2
import androidx.navigation.l0_2
import androidx.navigation.m0_2
import androidx.navigation.n0
import androidx.navigation.o0
import androidx.navigation.p0
import checks.Checks
import java.io.Serializable

class BooleanPreference {
    var owner: Any? = null
    var key: Any? = null
    var loaded = false
    var defaultValue = false
    var value:Boolean = false
    constructor(owner: PreferenceStore, key: String, defaultValue: Boolean) {
        this.owner = owner
        Checks.checkNotEmpty(key)
        this.key = key
        this.defaultValue = defaultValue
    }

    constructor()

    // builds a navigation argument, inferring the type from the default value when none is set
    fun buildArgument():i_2{
        var possibleDefaultValueName:p0?=null
        if(key!=null){
            // An explicit type in key wins; owner's type is inspected only when key is null.
            possibleDefaultValueName=key as p0?
        }else{
            if(owner is Int){
                possibleDefaultValueName=p0.b
            }else if(owner is IntArray){
                possibleDefaultValueName=p0.d
            }else if(owner is Long){
                possibleDefaultValueName=p0.f
            }else if(owner is LongArray){
                possibleDefaultValueName=p0.g
            }else if(owner is Float){
                possibleDefaultValueName=p0.i
            }else if(owner is FloatArray){
                possibleDefaultValueName=p0.j
            }else if(owner is Boolean){
                possibleDefaultValueName=p0.l
            }else if(owner is BooleanArray){
                possibleDefaultValueName=p0.m
            }else if(owner is String||owner==null){
                possibleDefaultValueName=p0.o
            }else if(owner is Array<*>&&(owner as Array<*>).isArrayOf<String>()){
                possibleDefaultValueName=p0.p
            }else{
                // Array checks come first, and Enum is tested before Serializable because every
                // Kotlin enum is also Serializable; swapping them would give enums the
                // Serializable type.
                if (owner!!::class.java.isArray
                    && Parcelable::class.java.isAssignableFrom(owner!!::class.java.componentType)
                ) {
                    val type =
                        owner!!::class.java.componentType as Class<Parcelable>
                    possibleDefaultValueName=l0_2(type)
                }else if(owner!!::class.java.isArray&&
                    Serializable::class.java.isAssignableFrom(
                        owner!!::class.java.componentType
                    )){
                    val type = owner!!::class.java.componentType as Class<Serializable>
                    possibleDefaultValueName=n0(type)
                }else if(owner is Parcelable) {
                    val type = owner!!::class.java as Class<Parcelable>
                    possibleDefaultValueName=m0_2(type)
                }else if(owner is Enum<*>) {
                    val type = owner!!::class.java as Class<Enum<*>>
                    possibleDefaultValueName=k0_2(type)
                } else if (owner is Serializable) {
                    val type =
                        owner!!::class.java as Class<Serializable>
                    possibleDefaultValueName=o0(type)
                } else {
                    // Any other type, such as a plain Object, is rejected with
                    // IllegalArgumentException naming its class.
                    throw IllegalArgumentException(
                        "Object of type " +
                                owner!!::class.java.name +
                                " is not supported for navigation arguments."
                    )
                }

            }
        }

        return i_2(
            possibleDefaultValueName,
            defaultValue,
            owner,
            loaded,
            value
        )
    }
    var value1: Boolean
        get() {
            // Only the first get reads the preferences; later gets return the cached value even if
            // the stored preference changes elsewhere.
            if (!loaded) {
                loaded = true
                value = (owner!! as PreferenceStore).getPreferences().getBoolean(key as String, defaultValue)
            }
            return value
        }
        set(c) {
            // The setter does not set loaded, so a get after a set with no earlier get still reads
            // the preferences; apply updates the in-memory preferences at once, so that read sees
            // the new value.
            val editor = (owner!! as PreferenceStore).getPreferences().edit()
            editor.putBoolean(key as String, c)
            editor.apply()
            value = c
        }

}
