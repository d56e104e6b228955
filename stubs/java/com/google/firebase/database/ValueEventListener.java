// Stand-in for Firebase's ValueEventListener: told the node's value, or why it can't be read.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
