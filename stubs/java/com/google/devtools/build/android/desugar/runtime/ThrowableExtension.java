// Small working replacement for the desugar runtime class that the old Android desugar tool put
// into builds.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
