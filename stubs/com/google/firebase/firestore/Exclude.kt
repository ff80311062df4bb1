// Stand-in for Cloud Firestore's @Exclude: toObject skips a property marked on its field, getter or setter.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class Exclude
