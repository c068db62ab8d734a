package ice.tea.mbtipersonalitytest.data.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Base of the Firebase stores: the database root, which the stores build their absolute paths on,
 * and the shared node names.
 */
public class FirebaseDatabaseHelper {
    protected static final String EXTRA_TESTS = "extra_tests";
    protected static final String PURCHASES = "purchases";
    protected static final String SHOP = "shop";

    protected DatabaseReference databaseReference;
    protected FirebaseAuth firebaseAuth;

    public FirebaseDatabaseHelper(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        this.databaseReference = firebaseDatabase.getReference();
        this.firebaseAuth = firebaseAuth;
    }

    /**
     * The signed-in user's uid. Only called while a user is signed in.
     */
    protected String getUserId() {
        return firebaseAuth.getCurrentUser().getUid();
    }
}
