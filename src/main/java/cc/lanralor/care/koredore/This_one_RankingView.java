/*
 * Shows the saved top-three rankings for three difficulty types, reading every row of the ranking
 * table and turning each into a table row of rank, score and date. onCreate picks Japanese or
 * English labels from the default locale before setLayout runs, because setLayout reads that
 * choice while building the text. setLayout fills per-type arrays indexed by rank minus one, adds
 * them to three TableLayouts, places those in the layout's three score areas, then calls berner to
 * add a banner ad. Matrics turns padding values into pixels, and onClick closes the screen from
 * the return button.
 */
package cc.lanralor.care.koredore;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Locale;

/*
 * ランキング記録表示部
 * 難易度ごとに上位3件の順位・得点・日付を表示する
 */


public class This_one_RankingView extends Activity implements View.OnClickListener {

	String rank;	//順位
	String point;	//点数
	
	private ImageButton Return_Btn;		//戻るボタン
	
	LinearLayout layoutScoreEasy;
	LinearLayout layoutScoreNormal;
	LinearLayout layoutScoreDifficult;
	
	//DB関連
	static final String TABLE_NAME = "ranking";
	static final String COLUMN_TYPE = "type";
	static final String COLUMN_RANK = "rank";
	static final String COLUMN_SCORE = "score";
	static final String COLUMN_DATE = "date";
	/**
	 * The cursor column indices used in setLayout follow this order: 0 is type, 1 is rank, 2 is
	 * score and 3 is the date string.
	 */
	static final String COLUMNS[] = {COLUMN_TYPE,COLUMN_RANK,COLUMN_SCORE,COLUMN_DATE};	//順位テーブルの列
	/**
	 * Created in setLayout and used only to open the readable database there.
	 */
	private DBConnection helper;

	//行 
	private TableRow[] tableRow1 = new TableRow[3];
	/**
	 * tableRow1 holds type 0 rows, tableRow2 type 1 and tableRow3 type 2, each indexed by rank
	 * minus one so rank 1 lands in slot 0.
	 */
	private TableRow[] tableRow2 = new TableRow[3];
	private TableRow[] tableRow3 = new TableRow[3];
	
	//セル（順位）
	private TextView[] rank_text1= new TextView[3];
	/**
	 * The three text arrays per column follow the same type-to-array and rank-minus-one mapping as
	 * the row arrays.
	 */
	private TextView[] rank_text2= new TextView[3];
	private TextView[] rank_text3= new TextView[3];
	//セル（得点）
	private TextView[] score_text1= new TextView[3];
	private TextView[] score_text2= new TextView[3];
	private TextView[] score_text3= new TextView[3];
	//セル（日付）
	private TextView[] date_text1 = new TextView[3];
	private TextView[] date_text2 = new TextView[3];
	private TextView[] date_text3 = new TextView[3];
	
	/**
	 * Lets onClick call finish only once; it is cleared on the first press so further taps do
	 * nothing.
	 */
	boolean blockflg_score = true;
	
	/**
	 * Indexed by rank minus one for English labels; only the first three entries are reached
	 * because ranks above 3 are skipped.
	 */
	final String rank_unit[] = new String[]{"st","nd","rd","th","th"};	//順位単位

	/**
	 * 0 selects Japanese labels and 1 English; set in onCreate and read by setLayout.
	 */
	int Languages_num = 0;	//表記言語確定用
	
	int year;
	int month;
	int day;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		// Only an exact Japanese-language, Japan-country default matches, so a default of Japanese
		// with no country falls to the English branch.
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			Languages_num = 0;
		} else {
			Languages_num = 1;
		}
		
		// Must run after Languages_num is set, since setLayout chooses its label strings from it.
		setLayout();   
		
	}
	
	//レイアウト配置及び今までの記録表示処理
	public void setLayout(){
		//スコア画面
		setContentView(R.layout.rankingview);
		
		Return_Btn = (ImageButton)findViewById(R.id.Return_Btn);
		Return_Btn.setOnClickListener(this);//戻る
		
		helper = new DBConnection(this);
		SQLiteDatabase db = helper.getReadableDatabase();
		
		//レコード取得
		Cursor cursor = db.query(TABLE_NAME,COLUMNS,null,null,null,null,null);
		//レイアウト用テーブル
		TableLayout buffer1 = new TableLayout(this);
		TableLayout buffer2 = new TableLayout(this);
		TableLayout buffer3 = new TableLayout(this);
		
		// rank is assigned only for Japanese, the one branch that appends it; English uses
		// rank_unit instead.
		if(Languages_num == 0){
			rank = "位";
			point = "点";
		}else{
			point = "p";
		}
		
		// The query has no ordering, so placement depends on the rank value rather than row order;
		// a second row with the same type and rank replaces the earlier views in that slot.
		while (cursor.moveToNext()) {
			//難易度（type）ごとに振り分け
			switch (cursor.getInt(0)) {
			
			case 0:
				// Keeps ranks 1 to 3; the slot index is rank minus one, so the code relies on
				// stored ranks starting at 1.
				if(cursor.getInt(1) < 4){
					//行の生成
					tableRow1[cursor.getInt(1) - 1] = new TableRow(this);
					
					//順位の生成
					rank_text1[cursor.getInt(1) -1] = new TextView(this);
					if(Languages_num == 0){
						// Rank 1 shows as "1位" in Japanese, while the English branch below gives
						// rank 2 as "2nd".
						rank_text1[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank);	//見やすく
					}else{
						rank_text1[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank_unit[cursor.getInt(1) - 1]);	//見やすく
					}
					rank_text1[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					rank_text1[cursor.getInt(1) -1].setTextSize(16);						//TextSize指定
					rank_text1[cursor.getInt(1) -1].setPadding(Matrics(55), 0, 0, 0);
					
					//得点の生成
					score_text1[cursor.getInt(1) -1] = new TextView(this);
					// The score is padded to at least three characters, so 7 becomes "  7点" and
					// 1234 stays "1234点" in Japanese.
					score_text1[cursor.getInt(1) -1].setText(String.format("%1$3d",cursor.getInt(2))+point);
					score_text1[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					score_text1[cursor.getInt(1) -1].setPadding(Matrics(25), 0, 0, 0);
					score_text1[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					score_text1[cursor.getInt(1) -1].setTextSize(16);					//TextSize指定
					
					//記録更新日付
					date_text1[cursor.getInt(1) -1] = new TextView(this);
					date_text1[cursor.getInt(1) -1].setText(cursor.getString(3));
					date_text1[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					date_text1[cursor.getInt(1) -1].setPadding(Matrics(15), 0, 0, 0);
					date_text1[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					date_text1[cursor.getInt(1) -1].setTextSize(16);				//TextSize指定
					
					//tableRowにviewを設定
					tableRow1[cursor.getInt(1) -1].addView(rank_text1[cursor.getInt(1) -1]);
					tableRow1[cursor.getInt(1) -1].addView(score_text1[cursor.getInt(1) -1]);
					tableRow1[cursor.getInt(1) -1].addView(date_text1[cursor.getInt(1) -1]);
					
				}
				break;
			
			case 1:
				// Same construction as type 0, writing into the second set of arrays.
				if(cursor.getInt(1) < 4){
					//行の生成
					tableRow2[cursor.getInt(1) - 1] = new TableRow(this);
					
					//順位の生成
					rank_text2[cursor.getInt(1) -1] = new TextView(this);
					if(Languages_num == 0){
						rank_text2[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank);	//見やすく
					}else{
						rank_text2[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank_unit[cursor.getInt(1) - 1]);	//見やすく
					}
					rank_text2[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					rank_text2[cursor.getInt(1) -1].setTextSize(16);						//TextSize指定
					rank_text2[cursor.getInt(1) -1].setPadding(Matrics(55), 0, 0, 0);
					
					
					//得点の生成
					score_text2[cursor.getInt(1) -1] = new TextView(this);
					score_text2[cursor.getInt(1) -1].setText(String.format("%1$3d",cursor.getInt(2))+point);
					score_text2[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					score_text2[cursor.getInt(1) -1].setPadding(Matrics(25), 0, 0, 0);
					score_text2[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					score_text2[cursor.getInt(1) -1].setTextSize(16);					//TextSize指定
					
					//記録更新日付
					date_text2[cursor.getInt(1) -1] = new TextView(this);
					date_text2[cursor.getInt(1) -1].setText(cursor.getString(3));
					date_text2[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					date_text2[cursor.getInt(1) -1].setPadding(Matrics(15), 0, 0, 0);
					date_text2[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					date_text2[cursor.getInt(1) -1].setTextSize(16);				//TextSize指定
					
					//tableRowにviewを設定
					tableRow2[cursor.getInt(1) -1].addView(rank_text2[cursor.getInt(1) -1]);
					tableRow2[cursor.getInt(1) -1].addView(score_text2[cursor.getInt(1) -1]);
					tableRow2[cursor.getInt(1) -1].addView(date_text2[cursor.getInt(1) -1]);
					
				}
				break;
			
			case 2:
				// Same construction again for type 2, writing into the third set of arrays.
				if(cursor.getInt(1) < 4){
					//行の生成
					tableRow3[cursor.getInt(1) - 1] = new TableRow(this);
					
					//順位の生成
					rank_text3[cursor.getInt(1) -1] = new TextView(this);
					if(Languages_num == 0){
						rank_text3[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank);	//見やすく
					}else{
						rank_text3[cursor.getInt(1) -1].setText((cursor.getInt(1)) +rank_unit[cursor.getInt(1) - 1]);	//見やすく
					}
					rank_text3[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					rank_text3[cursor.getInt(1) -1].setTextSize(16);						//TextSize指定
					rank_text3[cursor.getInt(1) -1].setPadding(Matrics(55), 0, 0, 0);
					
					//得点の生成
					score_text3[cursor.getInt(1) -1] = new TextView(this);
					score_text3[cursor.getInt(1) -1].setText(String.format("%1$3d",cursor.getInt(2))+point);
					score_text3[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					score_text3[cursor.getInt(1) -1].setPadding(Matrics(25), 0, 0, 0);
					score_text3[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					score_text3[cursor.getInt(1) -1].setTextSize(16);					//TextSize指定
					
					//記録更新日付
					date_text3[cursor.getInt(1) -1] = new TextView(this);
					date_text3[cursor.getInt(1) -1].setText(cursor.getString(3));
					date_text3[cursor.getInt(1) -1].setTextColor(Color.BLACK);
					date_text3[cursor.getInt(1) -1].setPadding(Matrics(15), 0, 0, 0);
					date_text3[cursor.getInt(1) -1].setGravity(Gravity.RIGHT);
					date_text3[cursor.getInt(1) -1].setTextSize(16);			//TextSize指定
					
					//tableRowにviewを設定
					tableRow3[cursor.getInt(1) -1].addView(rank_text3[cursor.getInt(1) -1]);
					tableRow3[cursor.getInt(1) -1].addView(score_text3[cursor.getInt(1) -1]);
					tableRow3[cursor.getInt(1) -1].addView(date_text3[cursor.getInt(1) -1]);
					
				}
				break;
			}
		}

		// The cursor and the database can be closed here because every value has already been
		// copied into the TextViews.
		cursor.close();
		db.close();
		
		
		//テーブルに行を追加
		for(int i = 0;i < 3;i++){
			// Every slot is added, so this relies on the table holding ranks 1 to 3 for each of
			// the three types.
			buffer1.addView(tableRow1[i]);
			buffer2.addView(tableRow2[i]);
			buffer3.addView(tableRow3[i]);
		}
		
		layoutScoreEasy = (LinearLayout)findViewById(R.id.layoutScoreEasy);
		layoutScoreNormal = (LinearLayout)findViewById(R.id.layoutScoreNormal);
		layoutScoreDifficult = (LinearLayout)findViewById(R.id.layoutScoreDifficult);
		
		// Each difficulty's table goes into its own area of the inflated layout, in type order 0,
		// 1, 2.
		layoutScoreEasy.addView(buffer1);
		layoutScoreNormal.addView(buffer2);
		layoutScoreDifficult.addView(buffer3);
		
	    // Re-arms the return button each time the layout is built.
	    blockflg_score = true;
	    
	    // The banner is added after the score tables are in place.
	    berner();
	    
	}
	
	//値を画面の密度に合わせてピクセル数に変換する
	private int Matrics(int In_XY){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int Out_XY = 0;

		// For example, a 1.5 scaled density at 1280×720 turns 55 into 99 using the 1.8 factor,
		// while exactly 800×480 fails both comparisons and takes the else branch.
		if(metrics.scaledDensity == 1.5 && (metrics.heightPixels > 800 || metrics.widthPixels > 480)){	//スケールが150％で800×480を超える画面の場合
			Out_XY = (int)(In_XY * 1.8);
		}else{
			// The cast truncates, so 55 at a scaled density of 1.5 gives 82, not 83.
			Out_XY = (int)(In_XY * metrics.scaledDensity);
		}
		return Out_XY;
	}

	
	
	@Override
	public void onClick(View v) {
		
		//戻るボタンを押したとき
		if(v == Return_Btn && blockflg_score){
			blockflg_score = false;
			finish();
			
		}
	
	}

	
	//ミニバナー
    public void berner(){
    	// A standard banner ad view, added to the bottom form layout below.
    	AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
    	LinearLayout layout = (LinearLayout)findViewById(R.id.layoutform);
        // レイアウトにAdViewを追加する
        layout.addView(adView);
        // テストモードをONにする
        AdRequest request = new AdRequest();
        // Marks the request as a test request, so test ads are served.
        request.setTesting(true);
        // 広告リクエスト送信(request)
        adView.loadAd(request);
    }

}
