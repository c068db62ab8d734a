// Stand-in for com.google.android.gms.tasks.OnCompleteListener: called once a Task is settled.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
