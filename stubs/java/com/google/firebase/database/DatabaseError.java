// Stand-in for Firebase's DatabaseError: why the stand-in could not read its file.
package com.google.firebase.database;

public class DatabaseError {

    private final Exception reason;

    DatabaseError(Exception reason) {
        this.reason = reason;
    }

    public Exception toException() {
        return reason;
    }
}
