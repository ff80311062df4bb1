// Part of the Cloud Firestore stand-in (see FirebaseFirestore.kt in this folder): maps a document's fields
// by name onto a class with a no-argument constructor, through its setters (or fields), as toObject does.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

internal object DocumentMapper {

    /** Fields the class doesn't have are ignored; a value that can't take the property's type throws. */
    fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T {
        val constructor = valueType.getDeclaredConstructor()
        constructor.isAccessible = true
        val result = constructor.newInstance()
        for ((name, value) in data) {
            val suffix = name.replaceFirstChar { it.uppercaseChar() }
            val setter = valueType.methods.firstOrNull { it.name == "set$suffix" && it.parameterCount == 1 }
            val getter = valueType.methods.firstOrNull { (it.name == "get$suffix" || it.name == "is$suffix") && it.parameterCount == 0 }
            val field = findField(valueType, name)
            if (listOfNotNull<AccessibleObject>(setter, getter, field).any { it.isAnnotationPresent(Exclude::class.java) }) continue
            if (setter != null) {
                setter.invoke(result, convert(value, setter.genericParameterTypes[0], name))
            } else if (field != null) {
                // Private fields are written here too, while Firestore's own mapper sets only
                // public fields and public setters.
                field.isAccessible = true
                field.set(result, convert(value, field.genericType, name))
            }
        }
        return result
    }

    private fun findField(type: Class<*>, name: String): Field? {
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            current.declaredFields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }?.let { return it }
            current = current.superclass
        }
        return null
    }

    private fun convert(value: Any?, type: Type, name: String): Any? {
        if (value == null) return null
        return when (type) {
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                val args = type.actualTypeArguments
                when {
                    Collection::class.java.isAssignableFrom(raw) && value is Collection<*> ->
                        value.map { convert(it, args[0], name) }
                    Map::class.java.isAssignableFrom(raw) && value is Map<*, *> ->
                        LinkedHashMap<String, Any?>().also { map ->
                            value.forEach { (k, v) -> map[k.toString()] = convert(v, args[1], "$name.$k") }
                        }
                    else -> fail(value, raw, name)
                }
            }
            is WildcardType -> convert(value, type.upperBounds[0], name)
            is Class<*> -> convertToClass(value, type, name)
            else -> value
        }
    }

    private fun convertToClass(value: Any, type: Class<*>, name: String): Any? = when {
        type == String::class.java -> value as? String ?: fail(value, type, name)
        // A number outside the Int range wraps through toInt() here, so 3000000000L becomes
        // -1294967296. Firestore throws on such a value instead.
        type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> (value as? Number ?: fail(value, type, name)).toInt()
        type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> (value as? Number ?: fail(value, type, name)).toLong()
        type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> (value as? Number ?: fail(value, type, name)).toDouble()
        type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> value as? Boolean ?: fail(value, type, name)
        type.isEnum -> type.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail(value, type, name)
        // Only a Date becomes a Timestamp here. A stored Timestamp read into a Date property
        // fails, where Firestore converts it with toDate().
        type == Timestamp::class.java && value is Date -> Timestamp(value)
        type.isInstance(value) -> value
        value is Map<*, *> -> toObject(value.entries.associate { (k, v) -> k.toString() to v }, type)
        else -> fail(value, type, name)
    }

    private fun fail(value: Any, type: Class<*>, name: String): Nothing =
        throw IllegalArgumentException("Could not convert value '$value' of field $name to ${type.name}")
}
