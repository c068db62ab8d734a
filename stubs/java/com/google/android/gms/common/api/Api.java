// Sign-in stand-in (Google Play services): an API a GoogleApiClient can be given.
package com.google.android.gms.common.api;

public final class Api<O> {
    public Api(String name) {
    }
}
