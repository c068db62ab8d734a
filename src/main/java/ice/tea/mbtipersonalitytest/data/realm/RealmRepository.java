package ice.tea.mbtipersonalitytest.data.realm;

import io.realm.Realm;

/**
 * Base of the Realm stores. Each call opens the default Realm (set up by MbtiApp), runs, and closes
 * it again, so results must be copied out with copyFromRealm.
 */
public class RealmRepository {

    public interface Query<T> {
        T execute(Realm realm);
    }

    protected <T> T executeQuery(Query<T> query) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return query.execute(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * The update runs inside one transaction, which is cancelled if it throws.
     */
    protected void executeUpdate(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
