// Small working replacement for Realm: the base class of the stored models. Their public fields are
// what Realm stores.
package io.realm;

public abstract class RealmObject {
}
