/*
 * Reads user-made extra tests from the realtime database and keeps their take counts. Listings
 * come from the lists child of the extra-tests node; they are paged by a sort field and re-sorted
 * on the device, newest or most-taken first. Recommendations draw random tests from the newest
 * page. Questions and results are read from per-test children. A take is recorded by reading a
 * test's list entry, incrementing its count and writing back only the take_count field. Each
 * public method returns a Flowable that runs its database work when subscribed, emits once and
 * completes, or errors when the read is cancelled or the write fails.
 */
package ice.tea.mbtipersonalitytest.data.firebase;

import android.util.Log;

import com.annimon.stream.Optional;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import ice.tea.mbtipersonalitytest.models.ExtraQuestion;
import ice.tea.mbtipersonalitytest.models.ExtraResult;
import ice.tea.mbtipersonalitytest.models.ExtraTest;
import ice.tea.mbtipersonalitytest.utils.MathUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseExtraTests extends FirebaseDatabaseHelper {
    private static final String TAG = FirebaseExtraTests.class.getSimpleName();

    /**
     * These child names both order the query on the server and select the local sort; any other
     * value is still queried but stays in server order.
     */
    public static final String SORT_CREATED_DATE = "created_date";
    public static final String SORT_TAKE_COUNT = "take_count";

    /**
     * Page size for listings, which also caps how many tests the recommendations choose from.
     */
    public static final int ITEMS_PER_PAGE = 100;

    private static final int NUMBER_OF_RECOMMENDED_TESTS = 5;

    public FirebaseExtraTests(FirebaseDatabase firebaseDatabase, FirebaseAuth firebaseAuth) {
        super(firebaseDatabase, firebaseAuth);
    }

    /**
     * A negative endValue asks for the first page. Otherwise endValue should be the sort value of
     * the last item already shown, and the query returns up to 100 entries whose sortOption value
     * is at most endValue. The server orders ascending and limitToLast keeps the highest values,
     * so with 250 tests sorted by take count the first page holds the top 100. endAt includes an
     * entry equal to endValue.
     */
    public Flowable<List<ExtraTest>> getExtraTests(String sortOption, long endValue) {
        DatabaseReference quizzesListRef = databaseReference.child(EXTRA_TESTS).child("lists");
        Query query;
        if (endValue < 0) {
            query = quizzesListRef
                    .orderByChild(sortOption)
                    .limitToLast(ITEMS_PER_PAGE);
        } else {
            query = quizzesListRef
                    .orderByChild(sortOption)
                    .limitToLast(ITEMS_PER_PAGE)
                    .endAt(endValue);
        }
        return getQuizzesFromQuery(sortOption, query);
    }

    public Flowable<List<ExtraTest>> getRecommendedExtraTests() {
        // Picks up to five distinct tests at random from the newest 100. With fewer than five
        // available, all of them come back in random order, and an empty page gives an empty list.
        return getExtraTests(SORT_CREATED_DATE, -1).concatMap(extraTests -> {
            List<ExtraTest> recommendedExtraTests = new ArrayList<>();
            // Add 5 different tests randomly
            for (int i = 0; i < NUMBER_OF_RECOMMENDED_TESTS && !extraTests.isEmpty(); ++i) {
                // Removing each pick from the list keeps the picks distinct. The bounds 0 and size
                // - 1 are recomputed on every pass, so any remaining index can be drawn.
                recommendedExtraTests.add(extraTests.remove(MathUtils.getRandomInclusive(0, extraTests.size() - 1)));
            }
            return Flowable.just(recommendedExtraTests);
        });
    }

    /**
     * sortBy must be the same child the query was ordered by, so that the local sort matches the
     * page the server chose.
     */
    private Flowable<List<ExtraTest>> getQuizzesFromQuery(String sortBy, Query query) {
        return Flowable.create(emitter -> {
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    List<ExtraTest> extraTests = new ArrayList<>();
                    // Children arrive in ascending order of the query's sort field; entries that
                    // deserialize to null are dropped.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Collect data to extraTests list
                        ExtraTest extraTest = snapshot.getValue(ExtraTest.class);
                        if (extraTest != null) {
                            extraTests.add(extraTest);
                        }
                    }
                    // Sort extraTests
                    sortExtraQuizzes(extraTests, sortBy);
                    emitter.onNext(extraTests);
                    emitter.onComplete();

                    Log.d(TAG, "getRecommendedExtraTests: " + extraTests.size());
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    emitter.onError(databaseError.toException());
                }
            });
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Both cases sort descending: newest first for created_date and most-taken first for
     * take_count. For example, counts 3, 10 and 7 become 10, 7, 3. An unrecognised option leaves
     * the list in the order it was read.
     */
    private void sortExtraQuizzes(List<ExtraTest> extraTests, String sortOption) {
        switch (sortOption) {
            case SORT_CREATED_DATE:
                Collections.sort(extraTests, (t1, t2) -> Long.compare(t2.createdDate, t1.createdDate));
                break;
            case SORT_TAKE_COUNT:
                Collections.sort(extraTests, (t1, t2) -> t2.takeCount - t1.takeCount);
                break;
        }
    }

    /**
     * Reads the questions child of one test and emits its non-null children in key order. A
     * missing node yields an empty list rather than an error.
     */
    public Flowable<List<ExtraQuestion>> getExtraTestQuestions(String id) {
        return Flowable.create(emitter -> databaseReference.child(EXTRA_TESTS)
                .child(id)
                .child("questions")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        List<ExtraQuestion> extraQuestions = new ArrayList<>();
                        for (DataSnapshot questionSnapshot : dataSnapshot.getChildren()) {
                            ExtraQuestion extraQuestion = questionSnapshot.getValue(ExtraQuestion.class);
                            if (extraQuestion != null) {
                                extraQuestions.add(extraQuestion);
                            }
                        }
                        emitter.onNext(extraQuestions);
                        emitter.onComplete();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        emitter.onError(databaseError.toException());
                    }
                }), BackpressureStrategy.LATEST);
    }

    /**
     * A result that does not exist under results/<resultId> comes back as Optional.empty(), not as
     * an error.
     */
    public Flowable<Optional<ExtraResult>> getExtraTestResult(String extraTestId, String resultId) {
        return Flowable.create(emitter -> databaseReference.child(EXTRA_TESTS)
                .child(extraTestId)
                .child("results")
                .child(resultId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ExtraResult extraResult = dataSnapshot.getValue(ExtraResult.class);
                        if (extraResult == null) {
                            emitter.onNext(Optional.empty());
                        } else {
                            emitter.onNext(Optional.of(extraResult));
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        emitter.onError(databaseError.toException());
                    }
                }), BackpressureStrategy.LATEST);
    }

    /**
     * Emits true once the new count is stored; for example, a stored takeCount of 41 is written
     * back as 42. If the test's list entry is missing, filter drops the empty Optional and the
     * Flowable completes with no item.
     */
    public Flowable<Boolean> increaseExtraTestTakeCount(String id) {
        return getExtraTestMetaData(id).filter(Optional::isPresent)
                .concatMap(optional -> {
                    ExtraTest extraTest = optional.get();
                    // Increase take count by 1
                    extraTest.takeCount++;
                    return updateExtraTestMetadata(extraTest);
                });
    }

    /**
     * Reads one entry of the same lists node that getExtraTests pages through.
     */
    private Flowable<Optional<ExtraTest>> getExtraTestMetaData(String id) {
        return Flowable.create(emitter -> databaseReference.child(EXTRA_TESTS)
                .child("lists")
                .child(id)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ExtraTest extraTest = dataSnapshot.getValue(ExtraTest.class);
                        emitter.onNext(extraTest == null ? Optional.empty() : Optional.of(extraTest));
                        emitter.onComplete();

                        Log.d(TAG, "getExtraTestMetaData: " + id);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        emitter.onError(databaseError.toException());
                    }
                }), BackpressureStrategy.LATEST);
    }

    /**
     * A multi-path update writes only take_count under lists/<id>, so the entry's other fields
     * stay as they are. The path uses extraTest.id, so the record that was read must carry an id
     * matching its key.
     */
    private Flowable<Boolean> updateExtraTestMetadata(ExtraTest extraTest) {
        return Flowable.create(emitter -> {
            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put(String.format("/%s/lists/%s/take_count", EXTRA_TESTS, extraTest.id),
                    extraTest.takeCount);
            databaseReference.updateChildren(childUpdates)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        } else {
                            emitter.onError(task.getException());
                        }
                    });
        }, BackpressureStrategy.LATEST);
    }
}
