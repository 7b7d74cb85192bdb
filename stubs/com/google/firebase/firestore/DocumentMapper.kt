// Part of the Firestore stand-in (see FirebaseFirestore.kt): maps a document's fields onto a model
// class the way Firestore does: a no-argument constructor, then each field through its setter or,
// without one, its backing field; nested maps and lists by the declared types; the document id into
// the @DocumentId field. Fields the class lacks are skipped; a value of the wrong type throws.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object DocumentMapper {

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>, documentId: String?): T {
        val instance = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val classes = generateSequence<Class<*>>(type) { it.superclass }.toList()
        for ((name, value) in data) {
            val setterName = "set" + name.replaceFirstChar { it.uppercase() }
            val setter: Method? = classes.flatMap { it.declaredMethods.asList() }
                .firstOrNull { it.name == setterName && it.parameterTypes.size == 1 }
            if (setter != null) {
                setter.isAccessible = true
                setter.invoke(instance, convert(value, setter.genericParameterTypes[0]))
                continue
            }
            val field = fields(classes).firstOrNull { it.name == name } ?: continue
            field.set(instance, convert(value, field.genericType))
        }
        if (documentId != null) {
            fields(classes).filter { it.isAnnotationPresent(DocumentId::class.java) }.forEach { it.set(instance, documentId) }
        }
        return instance
    }

    private fun fields(classes: List<Class<*>>): List<Field> =
        classes.flatMap { it.declaredFields.asList() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    private fun convert(value: Any?, type: Type): Any? = when {
        value == null -> null
        type is WildcardType -> convert(value, type.upperBounds[0])
        type is ParameterizedType && List::class.java.isAssignableFrom(type.rawType as Class<*>) ->
            (value as List<Any?>).map { convert(it, type.actualTypeArguments[0]) }
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> (value as Number).toLong()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
        type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value as Boolean
        type is Class<*> && value is Map<*, *> && !Map::class.java.isAssignableFrom(type) ->
            toObject(value as Map<String, Any?>, type, null)
        type is Class<*> && !type.isInstance(value) ->
            throw IllegalArgumentException("Can't put a ${value.javaClass.simpleName} into ${type.simpleName}")
        else -> value
    }
}
