// Part of the Firestore stand-in (see FirebaseFirestore.kt): the model annotations the app uses.
package com.google.firebase.firestore

/** The field that receives the document's id when a snapshot is mapped onto a class. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId

/** Marks a property that is never read from or written to a document. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

/** Marks a Timestamp that the server fills on write; the stand-in never writes. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp
