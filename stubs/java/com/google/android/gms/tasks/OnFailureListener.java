// Stand-in for com.google.android.gms.tasks.OnFailureListener: called with a failed Task's exception.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
