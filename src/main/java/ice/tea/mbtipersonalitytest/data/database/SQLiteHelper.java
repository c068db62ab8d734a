package ice.tea.mbtipersonalitytest.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database Scheme for MBTI of MBTITest
 *
 * <PrimaryKey> -> ID(Autoincrement)
 * <Key>        -> Date(TestDate) - String
 * <Key>        -> Test Type - String
 * <Key>        -> Extraversion(E Score) - int
 * <Key>        -> Introversion(I Score) - int
 * <Key>        -> Sensing(S Score) - int
 * <Key>        -> iNtuition(N Score) - int
 * <Key>        -> Thinking(T Score) - int
 * <Key>        -> Perceiving(P Score) - int
 * <Key>        -> Feeling(F Score) - int
 * <Key>        -> Judging(J Score) - int
 * <Key>        -> Final Result - String
 */

public class SQLiteHelper extends SQLiteOpenHelper
{
    private static final String TAG = SQLiteHelper.class.getSimpleName();

    /**
     * Raising this calls onUpgrade on devices that already have the database, and onUpgrade leaves
     * the table as it is.
     */
    private static final int DATABASE_VERSION = 10;
    private static final String DATABASE_NAME = "MBTITest";

    /**
     * Column order matters because SQLiteTestResults reads rows by position: ID 0, Date 1,
     * TestType 2, E to J 3 to 10 as listed here, Result 11.
     */
    private static final String SQL_CREATE_TABLE_TEST_HISTORY =
            "CREATE TABLE " + SQLiteTestResults.TABLE_TEST_HISTORY + "(" +
                    SQLiteTestResults.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    SQLiteTestResults.KEY_DATE + " TEXT," +
                    SQLiteTestResults.KEY_TEST_TYPE + " TEXT," +
                    SQLiteTestResults.KEY_E_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_I_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_S_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_N_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_T_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_P_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_F_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_J_SCORE + " INTEGER," +
                    SQLiteTestResults.KEY_FINAL_RESULT + " TEXT" + ")";

    public SQLiteHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Runs only when the database file does not exist yet.
        db.execSQL(SQL_CREATE_TABLE_TEST_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }
}
