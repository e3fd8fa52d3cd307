/*
 * Keeps a local SQLite store of student attendance rows and quiz questions. Attendance rows are
 * inserted with a caller-chosen sync flag and changed later by id, either through a partial edit
 * or through the sync method, which rewrites the row and sets the flag to "1". They are read back
 * filtered by date, class and section, either as JSON or as model objects. Questions are upserted
 * by id, read in question-number order, and wiped by dropping and recreating their table. Most
 * failures inside the data methods are logged and turned into a fallback result (0, an empty or
 * partial list, or null) instead of being thrown.
 */
package com.nortezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nortezo.model.Question;
import com.nortezo.model.StudentAttendance;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseManager extends SQLiteOpenHelper {

    private static final String TAG = DatabaseManager.class.getSimpleName();
    /**
     * The display name is lowercased when the class loads and ".db" is appended, so the file name
     * is all lowercase and keeps its space; changing this string points the helper at a different,
     * empty database file.
     */
    private static final String DB_NAME = "Acme Attendance".toLowerCase() + ".db";
    /**
     * Raising this value makes the helper call onUpgrade, which only logs, so existing installs
     * would keep their current tables unchanged.
     */
    private static final int DB_VERSION = 1;

    private static final String TBL_ATTENDANCE = "tbl_attendance";
    private static final String TBL_QUESTIONS = "tbl_questions";

    /**
     * Shared by both tables as the primary key column, so each update and upsert in this class
     * locates rows through it.
     */
    private static final String COL_ID = "id";
    private static final String COL_DATE = "date";
    private static final String COL_STUDENT_ID = "student_id";
    private static final String COL_NAME = "name";
    private static final String COL_CLASS = "clss";
    private static final String COL_SECTION = "section";
    private static final String COL_ROLL = "roll";
    private static final String COL_TYPE = "type";
    private static final String COL_CREATED_DATE = "created_date";
    private static final String COL_CREATED_BY_USER = "created_by_user";
    private static final String COL_UPDATED_DATE = "updated_date";
    private static final String COL_UPDATED_BY_USER = "updated_by_user";
    /**
     * The column default of 1 only applies when a row is inserted without this column;
     * insertStudentAttendanceData always supplies it, so the caller's value wins.
     */
    private static final String COL_IS_SYNCED = "is_synced";

    private static final String COL_QUESTION_NO = "question_no";
    private static final String COL_QUESTION = "question";
    private static final String COL_OPTION_A = "option_a";
    private static final String COL_OPTION_B = "option_b";
    private static final String COL_OPTION_C = "option_c";
    /**
     * The stored column takes its name from this string; the writer and the reader both go through
     * the constant, so they stay consistent only while its value matches the column in existing
     * databases.
     */
    private static final String COL_OPTION_D = "optin_d";
    private static final String COL_ANSWER = "answer";
    private static final String COL_CORRECT_ANSWER = "correct_answer";
    private static final String COL_SOLUTION = "solution";
    private static final String COL_STATE = "state";

    public DatabaseManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both CREATE statements share one try, so if the first throws the second never runs;
        // onCreate still returns normally and the helper records the database as created at
        // version 1.
        try {
            // The declared column order fixes the positions that the attendance readers use with
            // getString(0) to getString(12), so inserting or reordering a column here shifts every
            // index read below. The id has no declared type, so values keep the type they are
            // bound with.
            String student_attendance = "CREATE TABLE IF NOT EXISTS " + TBL_ATTENDANCE + "("
                    + COL_ID + " PRIMARY KEY NOT NULL, "
                    + COL_DATE + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP, "
                    + COL_STUDENT_ID + " TEXT, "
                    + COL_NAME + " TEXT, "
                    + COL_CLASS + " TEXT, "
                    + COL_SECTION + " TEXT, "
                    + COL_ROLL + " TEXT, "
                    + COL_TYPE + " TEXT, "
                    + COL_CREATED_DATE + " TEXT, "
                    + COL_CREATED_BY_USER + " TEXT, "
                    + COL_UPDATED_DATE + " TEXT, "
                    + COL_UPDATED_BY_USER + " TEXT, "
                    + COL_IS_SYNCED + " INT DEFAULT 1"
                    + ");";
            db.execSQL(student_attendance);

            // The same DDL is repeated in reCreateQuestionsTable, and a schema change has to be
            // made in both places for new installs and recreated tables to match.
            String questions = "CREATE TABLE IF NOT EXISTS " + TBL_QUESTIONS + "("
                    + COL_ID + " PRIMARY KEY NOT NULL, "
                    + COL_QUESTION_NO + " INTEGER, "
                    + COL_QUESTION + " TEXT, "
                    + COL_OPTION_A + " TEXT, "
                    + COL_OPTION_B + " TEXT, "
                    + COL_OPTION_C + " TEXT, "
                    + COL_OPTION_D + " TEXT, "
                    + COL_ANSWER + " TEXT, "
                    + COL_CORRECT_ANSWER + " TEXT, "
                    + COL_SOLUTION + " TEXT, "
                    + COL_STATE + " INTEGER"
                    + ");";
            db.execSQL(questions);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration runs here, so a version bump neither alters nor drops the tables.
        Log.i(TAG, "onUpgrade: Executed");
    }

    /**
     * Copies every field of the model into a new row, with the sync flag passed separately by the
     * caller. It returns the new row id on success, or 0 when the insert throws, for example
     * because a row with the same id already exists.
     */
    public long insertStudentAttendanceData(StudentAttendance studentAttendance, String is_synced) {
        SQLiteDatabase db = this.getWritableDatabase();
        long result;
        try {
            ContentValues values = new ContentValues();
            values.put(COL_ID, studentAttendance.getId());
            // An explicit null date is stored as NULL rather than falling back to
            // CURRENT_TIMESTAMP, because the column is always present in the values.
            values.put(COL_DATE, studentAttendance.getDate());
            values.put(COL_STUDENT_ID, studentAttendance.getStudent_id());
            values.put(COL_NAME, studentAttendance.getName());
            values.put(COL_CLASS, studentAttendance.getClss());
            values.put(COL_SECTION, studentAttendance.getSection());
            values.put(COL_ROLL, studentAttendance.getRoll());
            values.put(COL_TYPE, studentAttendance.getType());

            values.put(COL_CREATED_DATE, studentAttendance.getCreated_date());
            values.put(COL_CREATED_BY_USER, studentAttendance.getCreated_by_user());
            values.put(COL_UPDATED_DATE, studentAttendance.getUpdated_date());
            values.put(COL_UPDATED_BY_USER, studentAttendance.getUpdated_by_user());
            // The flag is passed as text, but the INT column affinity stores a numeric string such
            // as "0" as the integer 0, which is what the equality filter in getUnSyncedData relies
            // on.
            values.put(COL_IS_SYNCED, is_synced);
            // insertOrThrow raises on a primary-key clash instead of returning an error code,
            // which sends duplicates to the catch below.
            result = db.insertOrThrow(TBL_ATTENDANCE, null, values);
        } catch (Exception e) {
            result = 0;
            Log.i(TAG, e.getMessage());
        }
        // The handle is closed on both the success and the failure path, because the catch does
        // not return early.
        db.close();
        return result;
    }

    /**
     * Returns one JSON object per matching row, keyed by the column names, with the sync flag left
     * out. The result is an empty array when nothing matches and null when any step throws, so
     * callers have to tell those two cases apart.
     */
    public JSONArray getAllStudentAttendanceData(String date, String clss, String section) {
        JSONArray jArray = null;
        String q = "SELECT * FROM " + TBL_ATTENDANCE + " WHERE " + COL_DATE + "=?" + " and " + COL_CLASS + "=?" + " and " + COL_SECTION + "=?";
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // String.valueOf turns a null filter into the text "null", so a null argument matches
            // no NULL column rather than acting as a wildcard.
            Cursor curCSV = db.rawQuery(q, new String[]{String.valueOf(date), String.valueOf(clss), String.valueOf(section)}, null);
            jArray = new JSONArray();
            if (curCSV != null && curCSV.getCount() > 0) {
                curCSV.moveToFirst();
                while (!curCSV.isAfterLast()) {
                    JSONObject jsonObject = new JSONObject();
                    // Positional reads assume the SELECT * column order declared in onCreate:
                    // indexes 0 to 11 run from id to updated_by_user.
                    jsonObject.put(COL_ID, curCSV.getString(0));
                    jsonObject.put(COL_DATE, curCSV.getString(1));
                    jsonObject.put(COL_STUDENT_ID, curCSV.getString(2));
                    jsonObject.put(COL_NAME, curCSV.getString(3));
                    jsonObject.put(COL_CLASS, curCSV.getString(4));
                    jsonObject.put(COL_SECTION, curCSV.getString(5));
                    jsonObject.put(COL_ROLL, curCSV.getString(6));
                    jsonObject.put(COL_TYPE, curCSV.getString(7));

                    jsonObject.put(COL_CREATED_DATE, curCSV.getString(8));
                    jsonObject.put(COL_CREATED_BY_USER, curCSV.getString(9));
                    jsonObject.put(COL_UPDATED_DATE, curCSV.getString(10));
                    jsonObject.put(COL_UPDATED_BY_USER, curCSV.getString(11));

                    jArray.put(jsonObject);
                    curCSV.moveToNext();
                }
            }
            if (curCSV != null) {
                curCSV.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getAllStudentAttendanceData: " + e.getMessage());
            // The try-with-resources has already closed the database handle by the time this
            // return runs.
            return null;
        }


        return jArray;
    }

    /**
     * Builds models from the same date, class and section filter but fills only the
     * id-through-type fields and the sync flag. Creation and update details stay unset, and on an
     * exception the rows read so far are still returned.
     */
    public ArrayList<StudentAttendance> getStudentAttendanceData(String date, String clss, String section) {
        ArrayList<StudentAttendance> studentAttendances = new ArrayList<>();
        String q = "SELECT * FROM " + TBL_ATTENDANCE + " WHERE " + COL_DATE + "=?" + " and " + COL_CLASS + "=?" + " and " + COL_SECTION + "=?";
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            Cursor curCSV = db.rawQuery(q, new String[]{String.valueOf(date), String.valueOf(clss), String.valueOf(section)}, null);
            if (curCSV != null && curCSV.getCount() > 0) {
                curCSV.moveToFirst();
                while (!curCSV.isAfterLast()) {
                    StudentAttendance attendance = new StudentAttendance();
                    attendance.setId(curCSV.getString(0));
                    attendance.setDate(curCSV.getString(1));
                    attendance.setStudent_id(curCSV.getString(2));
                    attendance.setName(curCSV.getString(3));
                    attendance.setClss(curCSV.getString(4));
                    attendance.setSection(curCSV.getString(5));
                    attendance.setRoll(curCSV.getString(6));
                    attendance.setType(curCSV.getString(7));
                    // Index 12 is is_synced; indexes 8 to 11 (created and updated details) are
                    // skipped on purpose in this mapping.
                    attendance.setIs_synced(curCSV.getString(12));
                    // add Student Attendance
                    studentAttendances.add(attendance);
                    curCSV.moveToNext();
                }
            }
            if (curCSV != null) {
                curCSV.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getStudentAttendanceData: " + e.getMessage());
        }

        return studentAttendances;
    }


    /**
     * Same mapping as getStudentAttendanceData with one more equality filter on the sync flag. The
     * caller picks which flag value to fetch, so the same method can return synced or unsynced
     * rows.
     */
    public ArrayList<StudentAttendance> getUnSyncedData(String date, String clss, String section, String isSyncd) {
        ArrayList<StudentAttendance> studentAttendances = new ArrayList<>();
        String q = "SELECT * FROM " + TBL_ATTENDANCE +
                " WHERE " + COL_DATE + "=?" +
                " and " + COL_CLASS + "=?" +
                " and " + COL_SECTION + "=?" +
                " and " + COL_IS_SYNCED + "=?";
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // The flag is bound as text; SQLite applies the column's numeric affinity to it before
            // comparing, so "0" matches a stored 0.
            Cursor curCSV = db.rawQuery(q, new String[]{String.valueOf(date), String.valueOf(clss), String.valueOf(section), String.valueOf(isSyncd)}, null);
            if (curCSV != null && curCSV.getCount() > 0) {
                curCSV.moveToFirst();
                while (!curCSV.isAfterLast()) {
                    StudentAttendance attendance = new StudentAttendance();
                    attendance.setId(curCSV.getString(0));
                    attendance.setDate(curCSV.getString(1));
                    attendance.setStudent_id(curCSV.getString(2));
                    attendance.setName(curCSV.getString(3));
                    attendance.setClss(curCSV.getString(4));
                    attendance.setSection(curCSV.getString(5));
                    attendance.setRoll(curCSV.getString(6));
                    attendance.setType(curCSV.getString(7));
                    attendance.setIs_synced(curCSV.getString(12));
                    // add Student Attendance
                    studentAttendances.add(attendance);
                    curCSV.moveToNext();
                }
            }
            if (curCSV != null) {
                curCSV.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "getUnSyncedData: " + e.getMessage());
        }

        return studentAttendances;
    }

    /**
     * Overwrites the row that has the model's id with the model's fields, stamps updated_date with
     * today's date, and forces the sync flag to "1". It returns the number of rows changed: 1 when
     * the id exists, 0 when it does not or when the update throws.
     */
    public long syncAllStudentAttendanceData(StudentAttendance studentAttendance) {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Only the day is formatted, for example 2-digit month and day as in yyyy-MM-dd, with no
        // time part, despite the variable's name.
        String currentDateTime = sdf.format(c.getTime());

        SQLiteDatabase db = this.getWritableDatabase();
        long result;
        try {
            ContentValues values = new ContentValues();
            values.put(COL_ID, studentAttendance.getId());
            values.put(COL_DATE, studentAttendance.getDate());
            values.put(COL_STUDENT_ID, studentAttendance.getStudent_id());
            values.put(COL_NAME, studentAttendance.getName());
            values.put(COL_CLASS, studentAttendance.getClss());
            values.put(COL_SECTION, studentAttendance.getSection());
            // The type column is not among these values, so a sync keeps whatever attendance type
            // the row already has.
            values.put(COL_ROLL, studentAttendance.getRoll());

            values.put(COL_CREATED_DATE, studentAttendance.getCreated_date());
            values.put(COL_CREATED_BY_USER, studentAttendance.getCreated_by_user());
            values.put(COL_UPDATED_DATE, currentDateTime);
            values.put(COL_UPDATED_BY_USER, studentAttendance.getUpdated_by_user());
            values.put(COL_IS_SYNCED, "1");
            result = db.update(TBL_ATTENDANCE, values, COL_ID + " = ?", new String[]{String.valueOf(studentAttendance.getId())});
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            result = 0;
        }
        return result;

    }

    /**
     * Partial edit keyed by id: only the updated date (day only), the updating user, the type and
     * the sync flag change, and the rest of the row is kept. It returns the count of rows changed,
     * or 0 on an exception.
     */
    public long updateStudentAttendanceData(String id, String user_id, String type, String is_synced) {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateTime = sdf.format(c.getTime());

        SQLiteDatabase db = this.getWritableDatabase();
        long result;
        try {

            ContentValues values = new ContentValues();

            values.put(COL_UPDATED_DATE, currentDateTime);
            values.put(COL_UPDATED_BY_USER, user_id);
            values.put(COL_TYPE, type);
            values.put(COL_IS_SYNCED, is_synced);
            result = db.update(TBL_ATTENDANCE, values, COL_ID + " = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            result = 0;
        }
        return result;

    }

    /**
     * Deletes all stored questions by dropping the table, then recreates it empty with the same
     * schema as onCreate.
     */
    public void reCreateQuestionsTable() {
        try {
            getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + TBL_QUESTIONS);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // The create step has its own try, so it still runs when the drop fails, and CREATE TABLE
        // IF NOT EXISTS is harmless if the old table survived.
        try {
            String questions = "CREATE TABLE IF NOT EXISTS " + TBL_QUESTIONS + "("
                    + COL_ID + " PRIMARY KEY NOT NULL, "
                    + COL_QUESTION_NO + " INTEGER, "
                    + COL_QUESTION + " TEXT, "
                    + COL_OPTION_A + " TEXT, "
                    + COL_OPTION_B + " TEXT, "
                    + COL_OPTION_C + " TEXT, "
                    + COL_OPTION_D + " TEXT, "
                    + COL_ANSWER + " TEXT, "
                    + COL_CORRECT_ANSWER + " TEXT, "
                    + COL_SOLUTION + " TEXT, "
                    + COL_STATE + " INTEGER"
                    + ");";
            getWritableDatabase().execSQL(questions);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Writes every question field under the question's id. It returns the row id of the written
     * row, or 0 when an exception is caught.
     */
    public long insertOrUpdateQuestion(Question question) {
        long result;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(COL_ID, question.getId());
            values.put(COL_QUESTION_NO, question.getQuestionNo());
            values.put(COL_QUESTION, question.getQuestion());
            values.put(COL_OPTION_A, question.getOption_a());
            values.put(COL_OPTION_B, question.getOption_b());
            values.put(COL_OPTION_C, question.getOption_c());
            values.put(COL_OPTION_D, question.getOption_d());
            values.put(COL_ANSWER, question.getAnswer());
            values.put(COL_CORRECT_ANSWER, question.getCorrectAnswer());
            values.put(COL_SOLUTION, question.getSolution());
            values.put(COL_STATE, question.getState());
            // With CONFLICT_REPLACE, an existing row with the same id is deleted and a new row is
            // inserted, so any column the model leaves null is not merged from the old row but
            // becomes NULL.
            result = db.insertWithOnConflict(TBL_QUESTIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            result = 0;
            Log.e(TAG, "insertQuestion: " + e.getMessage());
        }
        db.close();
        return result;
    }

    /**
     * Returns the questions ordered by question number, optionally restricted to one number. On an
     * exception the questions read so far are returned, never null.
     */
    public ArrayList<Question> getQuestions(String question_no) {
        ArrayList<Question> questions = new ArrayList<>();
        String q;
        String[] args;
        // A null argument selects the whole table; a non-null one is bound as text and compared
        // against the INTEGER column, which SQLite converts before comparing, so "3" matches 3.
        if (question_no != null) {
            q = "SELECT  * FROM " + TBL_QUESTIONS + " WHERE " + COL_QUESTION_NO + " = ?" + " ORDER BY " + COL_QUESTION_NO;
            args = new String[]{question_no};
        } else {
            q = "SELECT  * FROM " + TBL_QUESTIONS + " ORDER BY " + COL_QUESTION_NO;
            args = null;
        }

        try (SQLiteDatabase db = this.getReadableDatabase()) {
            Cursor cursor = db.rawQuery(q, args, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Question question = new Question();
                    // Unlike the attendance readers, columns here are looked up by name, so this
                    // mapping does not depend on the order in the CREATE statement.
                    question.setId(cursor.getString(cursor.getColumnIndex(COL_ID)));
                    question.setQuestionNo(cursor.getInt(cursor.getColumnIndex(COL_QUESTION_NO)));
                    question.setQuestion(cursor.getString(cursor.getColumnIndex(COL_QUESTION)));
                    question.setOption_a(cursor.getString(cursor.getColumnIndex(COL_OPTION_A)));
                    question.setOption_b(cursor.getString(cursor.getColumnIndex(COL_OPTION_B)));
                    question.setOption_c(cursor.getString(cursor.getColumnIndex(COL_OPTION_C)));
                    question.setOption_d(cursor.getString(cursor.getColumnIndex(COL_OPTION_D)));
                    question.setAnswer(cursor.getString(cursor.getColumnIndex(COL_ANSWER)));
                    question.setCorrectAnswer(cursor.getString(cursor.getColumnIndex(COL_CORRECT_ANSWER)));
                    question.setSolution(cursor.getString(cursor.getColumnIndex(COL_SOLUTION)));
                    question.setState(cursor.getInt(cursor.getColumnIndex(COL_STATE)));

                    questions.add(question);
                    cursor.moveToNext();
                }
                // On this branch the cursor is closed after the last row is read.
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return questions;
    }
}
