package com.lanjie.library.ext

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class that a screen names as the first type argument of its generic base class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var clazz: Class<*> = obj.javaClass
    while (true) {
        // Walks up from the concrete class until a generic superclass has a Class as its first
        // argument. A type variable there keeps it climbing.
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val vm = type.actualTypeArguments[0]
            if (vm is Class<*>) return vm as Class<VM>
        }
        clazz = clazz.superclass
    }
}
