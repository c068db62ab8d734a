/*
 * Reads, adds and clears rows of the TestHistory table through SQLiteHelper, exposing each
 * operation as an RxJava Flowable. The KEY_ constants name the columns SQLiteHelper creates. Each
 * Flowable does its database work only when subscribed, emitting one value and then completing.
 * Reading maps cursor rows to TestResult by column position, while writing maps a TestResult back
 * by column name.
 */
package ice.tea.mbtipersonalitytest.data.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ice.tea.mbtipersonalitytest.models.TestResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SQLiteTestResults {
    public static final String TABLE_TEST_HISTORY = "TestHistory";
    public static final String KEY_ID = "ID";
    public static final String KEY_DATE = "Date";
    public static final String KEY_TEST_TYPE = "TestType";

    public static final String KEY_E_SCORE = "E";
    public static final String KEY_I_SCORE = "I";
    public static final String KEY_S_SCORE = "S";
    public static final String KEY_N_SCORE = "N";
    public static final String KEY_T_SCORE = "T";
    public static final String KEY_F_SCORE = "F";
    public static final String KEY_P_SCORE = "P";
    public static final String KEY_J_SCORE = "J";

    public static final String KEY_FINAL_RESULT = "Result";

    private static final String TAG = SQLiteTestResults.class.getSimpleName();

    private SQLiteHelper mSQLiteHelper;

    public SQLiteTestResults(SQLiteHelper sqLiteHelper) {
        mSQLiteHelper = sqLiteHelper;
    }

    public Flowable<List<TestResult>> getAllTestResults() {
        return Flowable.create(subscriber -> {
            List<TestResult> listResult = new ArrayList<>();

            // Newest rows come first: AUTOINCREMENT IDs only increase, so descending ID gives
            // reverse insertion order.
            String selectQuery = "SELECT * FROM " +
                    TABLE_TEST_HISTORY + " ORDER BY " + KEY_ID + " DESC";

            SQLiteDatabase db = mSQLiteHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // On an empty table moveToFirst is false, so the loop is skipped and an empty list is
            // emitted.
            if(cursor.moveToFirst()) {
                do{
                        TestResult item = new TestResult();
                        // Columns are read by index in CREATE TABLE order: 0 ID (skipped), 1 Date,
                        // 2 TestType, 3 E, 4 I, 5 S, 6 N, 7 T, 8 P, 9 F, 10 J, 11 Result. Adding
                        // or reordering a column in SQLiteHelper would shift these indexes.
                        item.realmSet$date(cursor.getString(1));
                        item.realmSet$testType(cursor.getString(2));
                        // Scores are read as strings and parsed with Integer.valueOf, so a stored
                        // 7 comes back as "7" and becomes 7.
                        item.realmSet$e(Integer.valueOf(cursor.getString(3)));
                        item.realmSet$f(Integer.valueOf(cursor.getString(9)));
                        item.realmSet$i(Integer.valueOf(cursor.getString(4)));
                        item.realmSet$j(Integer.valueOf(cursor.getString(10)));
                        item.realmSet$n(Integer.valueOf(cursor.getString(6)));
                        item.realmSet$p(Integer.valueOf(cursor.getString(8)));
                        item.realmSet$s(Integer.valueOf(cursor.getString(5)));
                        item.realmSet$t(Integer.valueOf(cursor.getString(7)));
                        item.realmSet$result(cursor.getString(11));

                        listResult.add(item);
                } while(cursor.moveToNext());
            }

            cursor.close();

            subscriber.onNext(listResult);
            subscriber.onComplete();

            Log.d(TAG, "getAllTestResults: " + listResult.size());

        }, BackpressureStrategy.LATEST);
    }

    /**
     * Opens a writable database, emits the private overload's result and completes, then closes
     * the database.
     */
    public Flowable<Boolean> addOrUpdateTestResult(TestResult result) {
        return Flowable.create(subscriber -> {
            SQLiteDatabase db = mSQLiteHelper.getWritableDatabase();
            subscriber.onNext(addOrUpdateTestResult(db, result));
            subscriber.onComplete();
            db.close();

            Log.d(TAG, "addOrUpdateTestResult: " + result.toString());
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Columns are set by name, so their order here does not matter. No ID is put, so AUTOINCREMENT
     * assigns a fresh one and CONFLICT_REPLACE finds no existing primary key to replace. The row
     * is added as a new entry.
     */
    private boolean addOrUpdateTestResult(SQLiteDatabase db, TestResult result) {
        ContentValues testResults = new ContentValues();
        testResults.put(KEY_DATE, result.realmGet$date());
        testResults.put(KEY_E_SCORE, result.realmGet$e());
        testResults.put(KEY_F_SCORE, result.realmGet$f());
        testResults.put(KEY_FINAL_RESULT, result.realmGet$result());
        testResults.put(KEY_I_SCORE, result.realmGet$i());
        testResults.put(KEY_J_SCORE, result.realmGet$j());
        testResults.put(KEY_N_SCORE, result.realmGet$n());
        testResults.put(KEY_P_SCORE, result.realmGet$p());
        testResults.put(KEY_S_SCORE, result.realmGet$s());
        testResults.put(KEY_T_SCORE, result.realmGet$t());
        testResults.put(KEY_TEST_TYPE, result.realmGet$testType());

        db.insertWithOnConflict(TABLE_TEST_HISTORY, null, testResults,
                SQLiteDatabase.CONFLICT_REPLACE);

        return true;
    }

    /**
     * Removes every row in one statement. If execSQL fails, the exception goes to onError instead
     * of emitting true, and the finally block closes the database on both paths.
     */
    public Flowable<Boolean> deleteAllTestResult() {
        return Flowable.create(subscriber -> {
            SQLiteDatabase db = mSQLiteHelper.getWritableDatabase();

            String deleteQuery = "DELETE FROM " + TABLE_TEST_HISTORY;
            try {
                db.execSQL(deleteQuery);
                subscriber.onNext(true);
                subscriber.onComplete();
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                db.close();
            }
        }, BackpressureStrategy.LATEST);
    }
}
