// Stand-in for Firebase's DatabaseException, part of the in-memory database replacement: a read or
// write it cannot do, such as a value that does not fit the asked class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
