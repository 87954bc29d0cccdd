/*
 * Keeps a SQLite ranking table with five ranked rows for each of three types, all seeded when the
 * database is first created. getInstatnce hands out one shared helper built from the first Context
 * passed in. The framework calls onCreate on first open, which creates the table and then calls
 * createtable to insert zero-score rows stamped with the current date. onUpgrade drops the table
 * and rebuilds it the same way, so stored scores are lost on a version change.
 */
package cc.lanralor.care.koredore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;

public class DBConnection extends SQLiteOpenHelper {
	private static DBConnection dbConnection=null;
	public static final DBConnection getInstatnce(Context ctx)
	{
		// Only the first caller's Context is used; later calls return the same helper and ignore
		// their argument.
		if(dbConnection==null){
			dbConnection = new DBConnection(ctx);
		}
		return dbConnection;
	}
	private static final String DATABASE_NAME = "thisone.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "ranking";
    private static final String COLUMN_TYPE   = "type";
    private static final String COLUMN_RANK = "rank";
    private static final String COLUMN_SCORE = "score";
    private static final String COLUMN_DATE  = "date";
    /**
     * The table has no key, so a row is told apart only by its type and rank together.
     */
    private static final String CREATE_RANKING_TABLE_SQL = "create table " +
    		TABLE_NAME + "("+
    		COLUMN_TYPE +" integer," +
    		COLUMN_RANK +" integer," +
    		COLUMN_SCORE +" integer," +
    		COLUMN_DATE +" text)";
    private static final String DROP_RANKING_TABLE_SQL = "drop table if exists ranking;";
    
    /**
     * 現在の年。
     */
    private int year;

    /**
     * 現在の月。
     */
    private int month;

    /**
     * 現在の日。
     */
    private int day;
    
	public DBConnection(Context ctx) {
		super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
	}	
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_RANKING_TABLE_SQL);
        
        // Seeding must come after the create statement, since the inserts need the table to exist.
        createtable(db);
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping before rebuilding avoids a duplicate-table error in onCreate, at the cost of
		// every saved score.
		db.execSQL(DROP_RANKING_TABLE_SQL);
        onCreate(db);
	}
	public void createtable(SQLiteDatabase db){
		//テーブルを初期化
     // 現在の年月日を取得する
        Calendar calender = Calendar.getInstance();
        year = calender.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is why month+1 is formatted below.
        month = calender.get(Calendar.MONTH);
        day = calender.get(Calendar.DAY_OF_MONTH);
		// Three types times ranks 1 to 5 gives fifteen seeded rows.
		for(int type=0;type<3;type++){
			for(int rank=1;rank<6;rank++){
				ContentValues values = new ContentValues();
				values.put(COLUMN_TYPE,type);
				values.put(COLUMN_RANK, rank);
				values.put(COLUMN_SCORE, String.format("%1$09d",0));
				// The date is padded as yyyy/MM/dd, so month index 0 and day 7 become "/01/07".
				values.put(COLUMN_DATE, new StringBuilder().append(String.format("%1$04d", year)).append("/")
												   	       .append(String.format("%1$02d", month+1)).append("/")
												       	   .append(String.format("%1$02d", day)).toString());
				db.insert(TABLE_NAME, null, values);
			}
		}
	}
}
