// Stand-in for Firebase's GenericTypeIndicator, part of the in-memory database replacement: a
// subclass names the full generic type (e.g. Map<String, TestResult>) for DataSnapshot.getValue.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
