// Small working replacement for Realm: the type of Realm's generated proxies. The replacement makes
// no proxies, so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
