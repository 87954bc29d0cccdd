/*
 * Runs a picture-matching game on one Android screen: a target picture is shown above a grid of
 * pictures, and the player must touch the grid cell holding the same picture. A repeating timer
 * first steps through a start-up flipper, then createData resets score, rounds and lives, and each
 * round goes setLayoutmain → setData (random grid and target) → setLayout (views). onTouch scores
 * the answer and uses one-shot timers to either start the next round or show an end screen
 * followed by Endinglayout. Endinglayout calls updatescore, which merges the score into a five-row
 * ranking table in SQLite, and then shows that table. Rounds, lives, score and the grid arrays are
 * fields shared by all of these steps.
 */
package cc.lanralor.care.koredore;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity registers itself as the touch listener of every grid picture, so all answers arrive
 * through onTouch.
 */
public class This_one_Mode extends Activity implements OnTouchListener {

	private ViewFlipper viewFlipper;		// ページ切り替え用

	//定数宣言(Easy,Normal)
	private final int Easy = 0,Normal = 1,Difficult = 2;//ゲームレベル
	/**
	 * Column counts per level; setData and setLayout pair them with a row count, so Easy is 2
	 * columns by 1 row, Normal 2 by 2 and Difficult 3 by 3.
	 */
	private final int Easy_Btn_cnt = 2,Normal_Btn_cnt = 2,Difficult_Btn_cnt = 3;//横方向個数
	private final int Easy_top_size = 10,Easy_left_size = 10;//レイアウト高さ・幅
	private final int Normal_top_size = 0,Normal_left_size = 15;//レイアウト高さ・幅
	private final int Difficult_top_size = 0,Difficult_left_size = 15;//レイアウト高さ・幅
	/**
	 * Sizes before scaling: CreateParam passes them through Matrics, so 150 becomes 300 px at a
	 * scaledDensity of 2.0.
	 */
	private final int Easy_Icon_size = 150,Normal_Icon_size = 110,Difficult_Icon_size = 80;//アイコンサイズ px

	//テーブル用定数
	static final String COLUMN_TYPE	= "type";
	static final String COLUMN_RANK = "rank";
	static final String COLUMN_SCORE = "score";
	static final String COLUMN_DATE = "date";
	static final String TABLE_NAME = "ranking";
	/**
	 * The order here fixes the cursor indexes used below: 0 is type, 1 is rank, 2 is score and 3
	 * is date.
	 */
	static final String[] COLUMNS 	=
		new String[]{ COLUMN_TYPE, COLUMN_RANK, COLUMN_SCORE, COLUMN_DATE };
	
	//変数宣言
	int mode, left_size, top_size,Icon_size;//モード、フレーム横サイズ
	int Bom_start_on_num,bom_id_on;
	int Grafic_view_num;//画像のタイプ
	private int Grafictypemax,Graficidmax;//画像のタイプ数、図形の数
	int mode_Btn_cnt,mode_Btn_cnt2;//モードのボタン数
	private int Game_cnt;//ゲーム回数
	private int Damege_cnt;//ライフ数
	int Score;//得点

	String Str;
	Boolean Bom_set = false;
	boolean timelimit;

	final int Balloon_01 = R.drawable.balloon01,
			Balloon_02 = R.drawable.balloon02,
			Balloon_03 = R.drawable.balloon03,
			Balloon_04 = R.drawable.balloon04,
			Balloon_05 = R.drawable.balloon05,
			Balloon_06 = R.drawable.balloon06,
			Balloon_07 = R.drawable.balloon07,
			Balloon_08 = R.drawable.balloon08,
			Balloon_09 = R.drawable.balloon09,

			kansu_01 = R.drawable.kansu_01,
			kansu_02 = R.drawable.kansu_02,
			kansu_03 = R.drawable.kansu_03,
			kansu_04 = R.drawable.kansu_04,
			kansu_05 = R.drawable.kansu_05,
			kansu_06 = R.drawable.kansu_06,
			kansu_07 = R.drawable.kansu_07,
			kansu_08 = R.drawable.kansu_08,
			kansu_09 = R.drawable.kansu_09,
			kansu_10 = R.drawable.kansu_10,


			trump_clover = R.drawable.trump_clover,
			trump_clover_90  = R.drawable.trump_clover_90 ,
			trump_clover_180 = R.drawable.trump_clover_180,
			trump_clover_270 = R.drawable.trump_clover_270,

			trump_spade      = R.drawable.trump_spade,
			trump_spade_90   = R.drawable.trump_spade_90 ,
			trump_spade_180  = R.drawable.trump_spade_180,
			trump_spade_270  = R.drawable.trump_spade_270,

			trump_heart      = R.drawable.trump_heart,
			trump_heart_90   = R.drawable.trump_heart_90 ,
			trump_heart_180  = R.drawable.trump_heart_180,
			trump_heart_270  = R.drawable.trump_heart_270,

			trump_diamond    = R.drawable.trump_diamond,
			trump_diamond_90 = R.drawable.trump_diamond_90,

			ten_0 = R.drawable.num_0,
			ten_1 = R.drawable.num_1,
			ten_2 = R.drawable.num_2,
			ten_3 = R.drawable.num_3,
			ten_4 = R.drawable.num_4,
			ten_5 = R.drawable.num_5,
			ten_6 = R.drawable.num_6,
			ten_7 = R.drawable.num_7,
			ten_8 = R.drawable.num_8,
			ten_9 = R.drawable.num_9,

			count_1 = R.drawable.count_1,
			count_2 = R.drawable.count_2,
			count_3 = R.drawable.count_3,
			count_start = R.drawable.count_start,
			perfect = R.drawable.perfect,
			success = R.drawable.success,
			failure = R.drawable.failure,
			debacle = R.drawable.debacle;

	/**
	 * timer1 drives the start-up flipper, timer2 the five-second bonus window, timer3 the
	 * one-second pause after an answer and timer4 the two-second end screen.
	 */
	Timer timer1 = null;
	Timer timer2 = null;
	Timer timer3 = null;
	Timer timer4 = null;

	private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;//レイアウトのための変数
	private final int FP = ViewGroup.LayoutParams.FILL_PARENT;//レイアウトのための変数
	//表示項目（絵文字の部分も指定）
	int Languages_num = 0,rowIndex,pickIndex,swapValue;
	private int wcnt,wcnt2;
	/**
	 * Indexed by rank minus 1, so rank 2 reads "2nd".
	 */
	final String[] rank_unit = {"st","nd","rd","th","th"};
	final int[] ICON1 = {kansu_01, kansu_02, kansu_03, kansu_04, kansu_05,
						 kansu_06, kansu_07, kansu_08, kansu_09, kansu_10};		// イメージID
	final int[] ICON2 = {Balloon_01, Balloon_02, Balloon_03, Balloon_04, Balloon_05,
			 			 Balloon_06, Balloon_07, Balloon_08, Balloon_09};		// イメージID
	final int[] ICON3 = {trump_clover, trump_spade, trump_heart, trump_diamond, trump_clover_90,
						 trump_spade_90, trump_heart_90, trump_clover_180, trump_spade_180,
						 trump_heart_180, trump_diamond_90, trump_clover_270, trump_spade_270, trump_heart_270};		// イメージID
	/**
	 * Parallel to ICON3 by index, so ICON_radian[i] is the angle that belongs to ICON3[i].
	 */
	final int[] ICON_radian = {0, 0,0,0,90, 180, 270,90,180,270,90,180,270,90};		// アイコンの回転角度
	final int[] TENSU = {ten_0, ten_1, ten_2, ten_3, ten_4,ten_5, ten_6, ten_7, ten_8, ten_9};		// イメージID
	final int[] START = {count_1, count_2, count_3, count_start};				// イメージID
	final int[] END   = {perfect, success, failure, debacle};					// 終了時のステージ

	int Grafic_Item,View_Item,Radian_Item,Grafic_main1,Grafic_main2;//画面表示のアイテムID
	/**
	 * Sized for the largest picture set (14, Difficult with playing-card pictures); only the first
	 * Graficidmax entries are filled each round.
	 */
	int[] Grafic_id_data = new int[14];// ランダム後の図形IDの値（１次元）
	/**
	 * In these 3x3 arrays the first index is the column and the second the row, matching ItemBtn
	 * in setLayout.
	 */
	int[][] Grafic_id_num = new int[3][3];// ランダム後の図形IDの値
	int[][] View_data_num = new int[3][3];// 表示するアイテムのID
	int[][] Radian_data_num = new int[3][3];// アイテムの表示角度
	int[][] Bom_id_num = new int[3][3];// 爆弾の値を持つID

	int[] View_data = new int[14];// 表示するアイテムのID
	int[] Radian_data = new int[14];// アイテムの表示角度
	/**
	 * True while the current round still accepts a touch; onTouch clears it on the first press and
	 * setData sets it again for the next round.
	 */
	boolean blockflg = true;

	// ランキング用変数
	int[] Score_back = new int[5];// スコアバックアップ用配列
	String[] Date_back = new String[5];// スコアバックアップ用配列
	int chenge_rank, year, month, day;
	String tensu, rank, point, sub;
	int tensu1, tensu2, tensu3;// スコア用変数
	int okng;// 回答の正否変数
	int Btn_cnt, Btn_cnt2;// ボタンの数を格納
	int time_cnt;

	//オブジェクト
	private TextView score_text,textview;//スコア表示、余白用TextView
	private ImageView Item;//お題のアイテム
	ImageView shishimai;
	private ImageView Return_Btn;
	private ImageView[] LifeBtn = new ImageView[3];//ライフ表示
	private ImageView[][] ItemBtn = new ImageView[3][3];//ボタンの名前
	TableRow rowLabel;
	private TableRow[] tableRow1 = new TableRow[5];
	private TextView[] rank_text1 = new TextView[5];
	private TextView[] score_text1 = new TextView[5];
	private TextView[] date_text1 = new TextView[5];
	private ImageView[] DISP = new ImageView[3];
	private DBConnection helper;

	public void onCreate(Bundle savedInstanceState) {
		// Japanese labels are chosen only when the default locale equals Locale.JAPAN exactly; any
		// other locale gets index 1 and English labels.
		Locale locale = Locale.getDefault();
	  	if(Locale.JAPAN.equals(locale)){//日本語
	  		Languages_num = 0;
	  	}else{
	  		Languages_num = 1;
	  	}
		
		super.onCreate(savedInstanceState);

		Intent intent = this.getIntent();	// 目的項目を取得
		Bundle extras = intent.getExtras();
		// The level arrives as a string extra; when it matches none of the three names, mode keeps
		// its int default of 0, which is Easy.
		Str = extras.getString("Himatsubushi");
		
		if(Str.equals("Easy")){
			mode = Easy;
		}else if(Str.equals("Normal")){
			mode = Normal;
		}else if(Str.equals("Difficult")){
			mode = Difficult;
		}

		// The Handler is created on the UI thread here, so every Runnable posted from the timer
		// thread runs on the UI thread and may touch views.
		Handler handler1 = new Handler();
		timer1 = new Timer(true);
		timer1.schedule(new TimerTask() {	// 動作は別スレッド
			public void run() {
				handler1.post(new Runnable() {
					public void run() {	// ここですべての動作
						 // While the flipper has a page after the one on screen, each tick shows
						 // the next page; once the last page is showing, the next tick starts the
						 // game.
						 if(viewFlipper.getChildCount() > (viewFlipper.getDisplayedChild() + 1)){
							 viewFlipper.showNext();	// 次の画面へ
						 }else {
						 	// createData cancels timer1 first, so this branch runs only once and
						 	// the game is not restarted every 1.5 seconds.
						 	createData();
						 	setLayoutmain();	// 画面を切り替える
						 }
					}
				});
			}
		}, 2000, 1500);									// 開始時間、表示時間

		// setStart must assign viewFlipper before the first tick at 2000 ms, because the tick
		// dereferences it.
		setStart();									// スタート画面へ
	}


	/**
	 * Starts one round: it stops the previous round's pause timer, opens a new five-second bonus
	 * window, builds fresh round data and redraws the screen.
	 */
	public void setLayoutmain(){//メイン画面の設定
		// timer3 is the one-second delay that called this method, so cancelling it stops the timer
		// thread that is no longer needed.
		if(timer3 != null){
			timer3.cancel();//前回のタイマーを終了
		}
		timer3 = null;	
		timelimit = false;

		//制限時間の制御
		Handler handler2 = new Handler();
		// After 5000 ms timelimit becomes true, and onTouch then gives 1 point for a right answer
		// instead of 2.
		timer2 = new Timer(true);
		timer2.schedule(new TimerTask(){//動作は別スレッド
			public void run(){
				handler2.post(new Runnable(){
					public void run(){//ここで同時にスレッドの動作
						timelimit=true;
					}
				});
			}
		}, 5000); //開始時間
				
		setData();
		
		// Decremented before the round is shown, so with 50 at the start the 50th round runs with
		// Game_cnt at 0, which onTouch treats as the last round.
		Game_cnt--;
		setLayout();
	}
	
	/**
	 * Loads the game layout and fills it for the current round; it reads Damege_cnt, Score,
	 * View_Item and View_data_num as set by createData, setData and onTouch.
	 */
	public void setLayout(){//メイン画面表記

		//画像読み込み
		setContentView(R.layout.mode_main);//ゲーム画面
		
		//ライフ表示
		LifeBtn[0] = (ImageView)findViewById(R.id.LifeBtn00);//ライフ表示
		LifeBtn[1] = (ImageView)findViewById(R.id.LifeBtn01);//ライフ表示
		LifeBtn[2] = (ImageView)findViewById(R.id.LifeBtn02);//ライフ表示
		
		// Shows one life picture per remaining life, for example 2 lives shows the first two and
		// hides the third.
		for(wcnt=0;wcnt<3;wcnt++){
			if(wcnt < Damege_cnt){
				LifeBtn[wcnt].setVisibility(ImageView.VISIBLE);
			}else{
				LifeBtn[wcnt].setVisibility(ImageView.INVISIBLE);
			}
		}

		//スコア表示
		score_text = (TextView)findViewById(R.id.score);
		// Right-aligns the score in a 7-character field, so 42 is shown as five spaces then 42.
		score_text.setText(String.format("%1$7d", Score));

		//お題のアイテム表示
		Item = (ImageView)findViewById(R.id.ITEM);
		Item.setImageResource(View_Item);
		Item.setAlpha(255);//完全に不透明に

		shishimai = (ImageView)findViewById(R.id.ShishimaiView);
		shishimai.setBackgroundResource(R.drawable.shishimai_default);
		shishimai.setVisibility(ImageView.VISIBLE);

		// okng records the answer of this round: 0 while open, 1 after a right answer and 2 after
		// a wrong one.
		okng = 0;

		//Layout動的生成	
		LinearLayout layout = (LinearLayout)findViewById(R.id.mode_disp_id);

		LinearLayout layoutBtn = new LinearLayout(this);			// 2次元配列にするレイアウト
		layoutBtn.setOrientation(LinearLayout.VERTICAL);
		layoutBtn.setGravity(Gravity.CENTER);
		layoutBtn.setLayoutParams(CreateParam(FP, WC));	

		// Repeats the grid dimensions already set in setData so that the views built here match
		// the data arrays, together with this level's icon size.
		if(mode==Easy){//モードによる処理
			mode_Btn_cnt2 = 1;
			mode_Btn_cnt = Easy_Btn_cnt;
			top_size = Easy_top_size;
			left_size = Easy_left_size;
			Icon_size = Easy_Icon_size;
		}else if(mode==Normal){
			mode_Btn_cnt2 = Normal_Btn_cnt;
			mode_Btn_cnt = Normal_Btn_cnt;
			top_size = Normal_top_size;
			left_size = Normal_left_size;
			Icon_size = Normal_Icon_size;
		}else if(mode==Difficult){
			mode_Btn_cnt2 = Difficult_Btn_cnt;
			mode_Btn_cnt = Difficult_Btn_cnt;
			top_size = Difficult_top_size;
			left_size = Difficult_left_size;
			Icon_size = Difficult_Icon_size;
		}
		
		// The outer loop runs over rows and the inner loop over columns; each picture goes into
		// the horizontal layout of its row, followed by a one-space TextView as a gap.
		for(Btn_cnt = 0;Btn_cnt<mode_Btn_cnt2;Btn_cnt++){
			LinearLayout layoutBtn0 = new LinearLayout(this);
			layoutBtn0.setOrientation(LinearLayout.HORIZONTAL);
			layoutBtn0.setGravity(Gravity.CENTER);
			layoutBtn0.setLayoutParams(CreateParam(FP, WC));

			LinearLayout layoutBtn1 = new LinearLayout(this);
			layoutBtn1.setOrientation(LinearLayout.HORIZONTAL);
			layoutBtn1.setGravity(Gravity.CENTER);
			layoutBtn1.setLayoutParams(CreateParam(FP, WC));

			LinearLayout layoutBtn2 = new LinearLayout(this);
			layoutBtn2.setOrientation(LinearLayout.HORIZONTAL);
			layoutBtn2.setGravity(Gravity.CENTER);
			layoutBtn2.setLayoutParams(CreateParam(FP, WC));

			for(Btn_cnt2 = 0;Btn_cnt2<mode_Btn_cnt;Btn_cnt2++){
				// Stored as [column][row], the same order as View_data_num and Grafic_id_num, so
				// onTouch can map the touched view back to its data cell.
				ItemBtn[Btn_cnt2][Btn_cnt] = new ImageView(this);
				ItemBtn[Btn_cnt2][Btn_cnt].setBackgroundResource(View_data_num[Btn_cnt2][Btn_cnt]);
				ItemBtn[Btn_cnt2][Btn_cnt].setOnTouchListener(this);
				// Each row index has its own horizontal layout; rows 0, 1 and 2 are filled by
				// these three branches.
				if(Btn_cnt==0){
					layoutBtn0.addView(ItemBtn[Btn_cnt2][Btn_cnt],CreateParam(Icon_size, Icon_size));
					textview = new TextView(this);
					textview.setText(" ");//余白用の処理
					layoutBtn0.addView(textview);					
				}else if(Btn_cnt==1){
					layoutBtn1.addView(ItemBtn[Btn_cnt2][Btn_cnt],CreateParam(Icon_size, Icon_size));
					textview = new TextView(this);
					textview.setText(" ");//余白用の処理
					layoutBtn1.addView(textview);
				}else if(Btn_cnt==2){
					layoutBtn2.addView(ItemBtn[Btn_cnt2][Btn_cnt],CreateParam(Icon_size, Icon_size));
					textview = new TextView(this);
					textview.setText(" ");//余白用の処理
					layoutBtn2.addView(textview);
				}
			}

			if(Btn_cnt==0){
				layoutBtn.addView(layoutBtn0);
				textview = new TextView(this);
				textview.setText(" ");//余白用の処理
				layoutBtn.addView(textview,CreateParam(WC, 3));
			}else if(Btn_cnt==1){
				layoutBtn.addView(layoutBtn1);
				textview = new TextView(this);
				textview.setText(" ");//余白用の処理
				layoutBtn.addView(textview,CreateParam(WC, 3));
			}else if(Btn_cnt==2){
				layoutBtn.addView(layoutBtn2);
				textview = new TextView(this);
				textview.setText(" ");//余白用の処理
				layoutBtn.addView(textview,CreateParam(WC, 3));
			}
		}
		// Adds the banner to this layout's banner container before the grid is attached to its own
		// container.
		berner();
		
		layout.addView(layoutBtn);

	}
	
	/**
	 * Must run once per game before the first setLayoutmain: it stops the start-up timer and sets
	 * score 0, 50 rounds and 3 lives.
	 */
	private void createData(){
		timer1.cancel();

		Score = 0;//得点の初期化
		Game_cnt=50;//初期化
		Damege_cnt=3;//初期化
	}

	/**
	 * Builds one round: it picks a picture set, shuffles that set's indexes, may place a bomb on
	 * Difficult, copies the first cells into the grid arrays and picks a non-bomb cell as the
	 * target.
	 */
	private void setData(){//データ管理
		
		Random grafic_view = new Random();
		
		Grafictypemax =3;//図形の種類の数
		// 0 selects ICON1 (10 pictures), 1 selects ICON2 (9) and 2 selects ICON3, of which Easy
		// and Normal use only the first 4 unrotated pictures while Difficult uses all 14.
		Grafic_view_num = grafic_view.nextInt(Grafictypemax);
		
		Random grafic_id = new Random();
		Random bom_start = new Random();//爆弾が出るかどうかの処理
		
		if(Grafic_view_num==0){
			Graficidmax = 10;//図形の数
		}else if(Grafic_view_num==1){
			Graficidmax = 9;//図形の数
		}else if(Grafic_view_num==2){
			if(mode==Difficult){
				Graficidmax = 14;
			}else{
				Graficidmax = 4;
			}
		}
		
		Grafic_id_num = new int[3][3];//配列の初期化
		View_data_num = new int[3][3];//配列の初期化
		View_data = new int[14];//配列の初期化
		
		// bom_id_on 10 is the no-bomb value, because grid positions run only from 0 to 8.
		if(mode==Easy){
			mode_Btn_cnt = Easy_Btn_cnt;
			mode_Btn_cnt2 = 1;
			bom_id_on = 10;
		}else if(mode==Normal){
			mode_Btn_cnt = Normal_Btn_cnt;
			mode_Btn_cnt2 = Normal_Btn_cnt;
			bom_id_on = 10;
		}else if(mode==Difficult){
			mode_Btn_cnt = Difficult_Btn_cnt;
			mode_Btn_cnt2 = Difficult_Btn_cnt;
			// nextInt(5) gives 0 to 4, so only the value 3 places a bomb, one round in five on
			// average, on a random cell 0 to 8 of the 3x3 grid.
			Bom_start_on_num = bom_start.nextInt(5);//1/5の確率で爆弾を出す
			if(Bom_start_on_num==3){
				Bom_set = true;
				bom_id_on = new Random().nextInt(mode_Btn_cnt*mode_Btn_cnt);
			}else{
				bom_id_on = 10;
			}
		}
		// Fills the index list 0 to Graficidmax-1 before shuffling, so each picture appears at
		// most once in a round.
		for(wcnt=0;wcnt<Graficidmax;wcnt++){
			Grafic_id_data[wcnt] = wcnt;
		}
		okng=0;

		// Each position is swapped with a random position from the whole list; swaps keep the
		// values distinct, so the grid never shows the same picture twice.
		for(wcnt=0;wcnt<Graficidmax;wcnt++){
			pickIndex = grafic_id.nextInt(Graficidmax);
			swapValue = Grafic_id_data[pickIndex];
			Grafic_id_data[pickIndex] = Grafic_id_data[wcnt];
			Grafic_id_data[wcnt] = swapValue;
		}

		// Maps each shuffled index to its drawable; for the playing-card set the angle comes from
		// the matching ICON_radian entry.
		for(wcnt=0;wcnt<Graficidmax;wcnt++){
			if(Grafic_view_num==0){
				View_data[wcnt] = ICON1[Grafic_id_data[wcnt]];
				Radian_data[wcnt] = 0;
			}else if(Grafic_view_num==1){
				View_data[wcnt] = ICON2[Grafic_id_data[wcnt]];
				Radian_data[wcnt] = 0;
			}else if(Grafic_view_num==2){
				View_data[wcnt] = ICON3[Grafic_id_data[wcnt]];
				Radian_data[wcnt] = ICON_radian[Grafic_id_data[wcnt]];
			}
		}

		// The bomb replaces the picture at that position, and id 100 lies outside every picture
		// index, so it can never equal the target.
		if(bom_id_on < 10){
			View_data[bom_id_on] = R.drawable.bomber;
			Grafic_id_data[bom_id_on] = 100;
			Radian_data[bom_id_on] = 0;
		}

		// Fills the grid column by column: for a 2x2 grid, shuffled entries 0,1,2,3 land in cells
		// [0][0],[0][1],[1][0],[1][1].
		rowIndex = 0;
		for(wcnt=0;wcnt<mode_Btn_cnt;wcnt++){
			for(wcnt2=0;wcnt2<mode_Btn_cnt2;wcnt2++){
		    	Grafic_id_num[wcnt][wcnt2] = Grafic_id_data[rowIndex];
		    	View_data_num[wcnt][wcnt2] = View_data[rowIndex];
		    	Radian_data_num[wcnt][wcnt2] = Radian_data[rowIndex];
		    	rowIndex++;
			}
		}

		int ans = 0;//お題のセット（爆弾以外を選ぶ）

		// Draws random cells until one is not the bomb; with at most one bomb and at least two
		// cells, the loop always ends.
		while(ans==0){
			Grafic_main1 = grafic_id.nextInt(mode_Btn_cnt);
			if(mode_Btn_cnt2 == 1){
				Grafic_main2 = 0;
			}else{
				Grafic_main2 = grafic_id.nextInt(mode_Btn_cnt2);
			}
			
			if(Grafic_id_num[Grafic_main1][Grafic_main2] != 100){
				ans = 1;
			}		
		}
		
		// The target's id is what onTouch compares against the touched cell's id.
		Grafic_Item = Grafic_id_num[Grafic_main1][Grafic_main2];
		View_Item = View_data_num[Grafic_main1][Grafic_main2];
		Radian_Item = Radian_data_num[Grafic_main1][Grafic_main2];
		// Reopens touch input for the new round; onTouch ignores presses until this runs.
		blockflg = true;
	}


	/**
	 * FILL_PARENT (-1) and WRAP_CONTENT (-2) are negative, so they bypass scaling; positive sizes
	 * go through Matrics.
	 */
	private LinearLayout.LayoutParams CreateParam(int width, int height) {//Matricsでサイズを変換
		return new LinearLayout.LayoutParams( width < 0 ? width : Matrics(width), height < 0 ? height : Matrics(height) );//FP・WCはそのまま
	}


	/**
	 * Judges a press on a grid picture: it finds the touched cell, scores right or wrong, then
	 * schedules either the next round or the end screen one second later.
	 */
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction()==MotionEvent.ACTION_DOWN){
			//ボタンを連打しないようにblockflgをfalseに切り替え
			if(blockflg==true){//タッチがフォーカスされた
				blockflg = false;
			}else{
				return true;//何もしない
			}//処理ブロックここまで

			// Compares against every ItemBtn slot; slots from an earlier, larger grid hold views
			// that are no longer on screen, so only current cells can match.
			for(int cnt=0;cnt<3;cnt++){	//アイコンの判定
				for(int cnt2=0;cnt2<3;cnt2++){
					if(v==ItemBtn[cnt][cnt2]){
						// A match compares picture ids, not views, so the right answer is the cell
						// whose id equals the target's id.
						if(Grafic_id_num[cnt][cnt2]==Grafic_Item){//正解処理
							final MediaPlayer ms = MediaPlayer.create(this, R.raw.se_quizright_1);//音声追加
							ms.start();//音声スタート

							okng=1;
							shishimai.setBackgroundResource(R.drawable.shishimai_ok);
							shishimai.setVisibility(ImageView.VISIBLE);
							// A right answer within five seconds adds 2 points, a later one 1, so
							// 50 rounds give at most 100 and the score has at most three digits.
							if(timelimit==false){//5秒まで
								Score++;
								Score++;
							}else{//5秒過ぎ
								Score++;
							}
							// Stops the bonus timer so that it does not fire into the next round;
							// setLayoutmain starts a new one.
							timer2.cancel();

							// Game_cnt 0 means this was the last round, so the end screen follows
							// instead of another round.
							if(Game_cnt==0){			
								Handler handler3 = new Handler();
								timer3 = new Timer(true);
								timer3.schedule(new TimerTask() {	//動作は別スレッド
									public void run() {
										handler3.post(new Runnable() {	// ここで同時に起動
											public void run() {
												ms.stop();//音声ストップ
												ms.release();//リソース開放
												// Perfect (END index 0) is shown only when all 3
												// lives remain; otherwise success (index 1).
												if(Damege_cnt == 3){
													setEnd(0);//Game End(perfect)
												}else{
													setEnd(1);//Game End(others)					
												}

												// Shows the end picture for 2 seconds, then
												// Endinglayout, which cancels timer3 and timer4.
												Handler handler4 = new Handler();
												timer4 = new Timer(true);
												timer4.schedule(new TimerTask() {	//動作は別スレッド
													public void run() {
														handler4.post(new Runnable() {	// ここで同時に起動
															public void run() {
																Endinglayout();//スコアランキングへ移動
															}
														});
													}
												},2000);
											}
										});
									}
								},1000);
							}else{                                              
								// Waits 1 second so the sound and the reaction picture can be
								// seen, then frees the player and starts the next round.
								Handler handler3 = new Handler();
								timer3 = new Timer(true);
								timer3.schedule(new TimerTask() {	//動作は別スレッド
									public void run() {
										handler3.post(new Runnable() {	// ここで同時に起動
											public void run() {
												ms.stop();//音声ストップ
												ms.release();//リソース開放
												setLayoutmain();
											}
										});
									}
								},1000);
							}
						}else{//不正解処理
		
							final MediaPlayer ms2 = MediaPlayer.create(this, R.raw.se_quizmistake_1);//音声追加
							ms2.start();//音声スタート

							okng=2;
							shishimai.setBackgroundResource(R.drawable.shishimai_ng);
							shishimai.setVisibility(ImageView.VISIBLE);

							// Every wrong answer costs one life, the bomb included.
							Damege_cnt--;//ライフを減らす
							timer2.cancel();

							//0.2秒のバイブレーションを3回
							Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
							// Pattern values are off/on times in ms: wait 0, vibrate 200, pause
							// 100, three times; -1 means the pattern does not repeat.
							long[] pattern = { 0, 200, 100, 200, 100,200 };
							vibrator.vibrate(pattern, -1);
							
							// A bomb ends the game at once, whatever lives remain, and so does a
							// wrong answer on the last round. Stage 2 is shown when lives ran out,
							// stage 3 when the bomb was hit with lives left, and otherwise stage 1.
							final boolean bomb = Grafic_id_num[cnt][cnt2]==100;
							if(bomb || Damege_cnt == 0 || Game_cnt == 0){//爆弾、ライフ0または最終回の場合（ゲーム終了）
								Handler handler3 = new Handler();
								timer3 = new Timer(true);
								timer3.schedule(new TimerTask() {	//動作は別スレッド
									public void run() {
										handler3.post(new Runnable() {	// ここで同時に起動
											public void run() {
												ms2.stop();//音声ストップ
												ms2.release();//リソース開放

												if(Damege_cnt == 0){
													setEnd(2);//Game End(Bad)
												}else if(bomb){
													setEnd(3);//Game End(others)					
												}else{
													setEnd(1);//Game End(others)
												}

												Handler handler4 = new Handler();
												timer4 = new Timer(true);
												timer4.schedule(new TimerTask() {	//動作は別スレッド
													public void run() {
														handler4.post(new Runnable() {	// ここで同時に起動
															public void run() {
																Endinglayout();//スコアランキングへ移動
															}
														});
													}
												},2000);
											}
										});
									}
								},1000);
							}else{//通常処理
								Handler handler3 = new Handler();
								timer3 = new Timer(true);
								timer3.schedule(new TimerTask() {	//動作は別スレッド
									public void run() {
										handler3.post(new Runnable() {	// ここで同時に起動
											public void run() {
												ms2.stop();//音声ストップ
												ms2.release();//リソース開放

												setLayoutmain();
											}
										});
									}
								},1000);
							}
						}
					}
				}
			}
			return true;
		}
		return true;
	}

	

	/**
	 * Shows the ranking screen: it stores the score with updatescore, draws the score as up to
	 * three digit pictures and lists the five ranks of this level, highlighting rows equal to this
	 * score.
	 */
	public void Endinglayout(){//エンディング画面
		// Both timers have been assigned before this runs, since it is reached only from the
		// timer4 task.
		timer3.cancel();
		timer4.cancel();

		setContentView(R.layout.ending_score);//画像読み込み

		// updatescore also creates helper, which the query below needs, so it must run first.
		updatescore();//ランキングの更新・表記

		Return_Btn = (ImageView)findViewById(R.id.Return_Btn);
		Return_Btn.setOnClickListener(new OnClickListener(){//スライド画面終了処理
			public void onClick(View v) {
								
				// Closing the activity returns to the screen that started it.
				if(blockflg==false){
					blockflg = true;
				}finish();
			}
		});
		
		//得点処理	
		tensu = Integer.toString(Score);
		// The digit count picks which picture slots are filled; for Score 57 keta is 2, the
		// hundreds slot gets 0, the tens slot TENSU[5] and the ones slot TENSU[7].
		int keta = tensu.length();

		DISP[0] = (ImageView)findViewById(R.id.keta3);//１００の位
		DISP[1] = (ImageView)findViewById(R.id.keta2);//１０の位
		DISP[2] = (ImageView)findViewById(R.id.keta1);//１の位

		// Each loop finds the TENSU entry whose index equals one digit of the score string.
		if(keta==3){
			for(int n=0;n<10;n++){
				int keta3 = Integer.valueOf(tensu.substring(0,1));
				if(keta3==n){	
					tensu3 = TENSU[n];
				}
			}
			for(int n=0;n<10;n++){
				int keta2 = Integer.valueOf(tensu.substring(1,2));
				if(keta2==n){
					tensu2 = TENSU[n];
				}
			}
			for(int n=0;n<10;n++){
				int keta1 = Integer.valueOf(tensu.substring(2,3));
				if(keta1==n){
					tensu1 = TENSU[n];
				}
			}
		}else if(keta==2){
			// A background resource of 0 clears the view's background, so the hundreds slot stays
			// blank for two-digit scores.
			tensu3 = 0;
			for(int n=0;n<10;n++){
				int keta3 = Integer.valueOf(tensu.substring(0,1));
				if(keta3==n){
					tensu2 = TENSU[n];
				}
			}
			for(int n=0;n<10;n++){
				int keta2 = Integer.valueOf(tensu.substring(1,2));
				if(keta2==n){
					tensu1 = TENSU[n];
				}
			}
		}else if(keta==1){
			// For one-digit scores the tens and hundreds slots use 0 (blank) and only the ones
			// slot gets a digit picture; tensu3 still holds 0 from its default or a previous
			// two-digit game.
			tensu2 = 0;
			tensu1 = 1;
			for(int n=0;n<10;n++){
				int keta3 = Integer.valueOf(tensu.substring(0,1));
				if(keta3==n){
					tensu1 = TENSU[n];
				}
			}
		}

		DISP[0].setBackgroundResource(tensu3);//１００の位	
		DISP[1].setBackgroundResource(tensu2);//１０の位
		DISP[2].setBackgroundResource(tensu1);//１の位
		
		//テーブルからデータの取り出し
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);

		// テーブル生成
		TableLayout buffer1 = (TableLayout)findViewById(R.id.ScoreBuffer);
	
	    //表示の編集（位・ポイント）
		if(Languages_num == 0){//日本語
			rank = "位";
			point = "点";
		}else{
			rank = "Rank";
			point = "p";
		}

		// Rank values 1 to 5 become array indexes 0 to 4, so each row lands in its own slot
		// whatever order the cursor returns.
		while(cursor.moveToNext()){			
			if(cursor.getInt(0)==mode) {
				tableRow1[cursor.getInt(1)-1] = new TableRow(this);
	
				rank_text1[cursor.getInt(1)-1] = new TextView(this);

				if(Languages_num == 0){//日本語
					rank_text1[cursor.getInt(1)-1].setText(cursor.getInt(1)+rank);
				}else{
					rank_text1[cursor.getInt(1)-1].setText(cursor.getInt(1)+rank_unit[cursor.getInt(1)-1]);
				}
				// Highlights any row whose score equals this game's score, so equal scores at
				// several ranks are all green; a score of 0 never highlights.
				if(Integer.parseInt(tensu)==cursor.getInt(2) && Integer.parseInt(tensu) > 0){//ハイライト表示
					rank_text1[cursor.getInt(1)-1].setTextColor(Color.GREEN);
					rank_text1[cursor.getInt(1)-1].setTypeface(Typeface.DEFAULT_BOLD);//太字
					rank_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(17));//フォントサイズ
				}else{//通常
					rank_text1[cursor.getInt(1)-1].setTextColor(Color.BLACK);
					
					rank_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(16));//フォントサイズ
				}
			
				score_text1[cursor.getInt(1)-1] = new TextView(this);
				// Pads the score to three characters, so 7 reads "  7" followed by the point
				// label.
				score_text1[cursor.getInt(1)-1].setText(String.format("%1$3d", cursor.getInt(2))+point);
				if(Integer.parseInt(tensu)==cursor.getInt(2) && Integer.parseInt(tensu) > 0){//ハイライト表示
					score_text1[cursor.getInt(1)-1].setTextColor(Color.GREEN);
					score_text1[cursor.getInt(1)-1].setTypeface(Typeface.DEFAULT_BOLD);//太字
					score_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(17));//フォントサイズ
				}else{//通常
					score_text1[cursor.getInt(1)-1].setTextColor(Color.BLACK);
					score_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(16));//フォントサイズ
				}
				score_text1[cursor.getInt(1)-1].setPadding(Matrics(25), 0, 0, 0);//余白
				score_text1[cursor.getInt(1)-1].setGravity(Gravity.RIGHT);//右寄せ
			
				date_text1[cursor.getInt(1)-1] = new TextView(this);
				date_text1[cursor.getInt(1)-1].setText(cursor.getString(3));
				if(Integer.parseInt(tensu)==cursor.getInt(2) && Integer.parseInt(tensu) > 0){//ハイライト表示
					date_text1[cursor.getInt(1)-1].setTextColor(Color.GREEN);
					date_text1[cursor.getInt(1)-1].setTypeface(Typeface.DEFAULT_BOLD);//太字
					date_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(17));//フォントサイズ
					date_text1[cursor.getInt(1)-1].setPadding(Matrics(16), 0, 0, 0);
				}else{//通常
					date_text1[cursor.getInt(1)-1].setTextColor(Color.BLACK);
					date_text1[cursor.getInt(1)-1].setTextSize(Matrics_Dis(16));//フォントサイズ
					date_text1[cursor.getInt(1)-1].setPadding(Matrics(18), 0, 0, 0);//余白
				}
				date_text1[cursor.getInt(1)-1].setGravity(Gravity.RIGHT);//右寄せ

				tableRow1[cursor.getInt(1)-1].addView(rank_text1[cursor.getInt(1)-1]);
				tableRow1[cursor.getInt(1)-1].addView(score_text1[cursor.getInt(1)-1]);
				tableRow1[cursor.getInt(1)-1].addView(date_text1[cursor.getInt(1)-1]);
			}
		}	

		cursor.close();
		db.close();
	
		// Adds rows in rank order 1 to 5; this expects one row per rank for this level in the
		// table.
		for(rowIndex=0;rowIndex<5;rowIndex++){
			buffer1.addView(tableRow1[rowIndex]);
		}
		buffer1.setPadding(Matrics(60), 0, 0, 0);//左余白

		//背景設定
		LinearLayout layout_score = (LinearLayout)findViewById(R.id.layoutScore);//スコア画面
		// Background follows the level so that each level's ranking has its own look.
		switch (mode) {
		case Easy:
			layout_score.setBackgroundResource(R.drawable.endrank_easy);//背景はmodeで変更処理	
			break;
		case Normal:
			layout_score.setBackgroundResource(R.drawable.endrank_normal);//背景はmodeで変更処理	
			break;
		case Difficult:
			layout_score.setBackgroundResource(R.drawable.endrank_difficult);//背景はmodeで変更処理	
			break;			
		}

		
		berner();//バナー

	}

	/**
	 * Inserts Score into this level's five stored ranks: higher or equal stored entries stay, the
	 * first lower one gives the new rank, and lower entries move down one place, so rank 5 drops
	 * out.
	 */
	public void updatescore(){//スコア更新
		helper = new DBConnection(this);
		SQLiteDatabase db = helper.getReadableDatabase();		

		// 6 means no rank was taken; any value 1 to 5 is the rank the new score takes.
		chenge_rank = 6;

		// Ordered by rank so that the first stored score lower than Score fixes chenge_rank.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS,"type="+"'"+mode+"'",null,null,null,COLUMN_RANK);

		cursor.isFirst();
		while(cursor.moveToNext()){
			// A stored score equal to Score is not lower, so the new score is placed below an
			// equal older one.
			if(cursor.getInt(2)< Score){
				if(chenge_rank==6){
					chenge_rank = cursor.getInt(1);
				}
				if(cursor.getInt(1)< 5){
					Score_back[cursor.getInt(1)] = cursor.getInt(2);
					Date_back[cursor.getInt(1)] = cursor.getString(3);
				}
			}else{
				// Entries not beaten keep their slot; for example stored 30,20,10,5,0 with Score
				// 15 keeps 30 and 20 at slots 0 and 1, moves 10 and 5 to slots 3 and 4, drops 0,
				// and then puts 15 in slot 2.
				Score_back[cursor.getInt(1)-1] = cursor.getInt(2);
				Date_back[cursor.getInt(1)-1] = cursor.getString(3);
			}
		}	

		cursor.close();
		db.close();

		if(chenge_rank != 6){
			Score_back[chenge_rank-1] = Score;

			Calendar calender = Calendar.getInstance(); //現在の日付
			year = calender.get(Calendar.YEAR);	//yyyy
			month = calender.get(Calendar.MONTH); 	//mm
			day = calender.get(Calendar.DATE);		//dd
			// Calendar.MONTH counts from 0, hence month+1; the date reads as four-digit year,
			// two-digit month and two-digit day separated by slashes.
			Date_back[chenge_rank-1] = String.format("%1$04d",year)+"/"+String.format("%1$02d",month+1)+"/"+String.format("%1$02d",day);			
		}

		//ランキングのアップデート
		if(chenge_rank != 6){
			db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
		
			// Writes all five ranks back, since any rank below the new entry has shifted; scores
			// are stored as 9-digit zero-padded strings.
			for(int i = 1;i<6;i++){
			 	values.put(COLUMN_SCORE, String.format("%1$09d",Score_back[i-1]));
				values.put(COLUMN_DATE, Date_back[i-1]);
				String where = "("+COLUMN_TYPE+"='"+mode+"') AND ("+COLUMN_RANK+"='"+i+"')";//条件の挿入部分
				db.update(TABLE_NAME, values, where, null);
			}
			db.close();
		}
	}

	/**
	 * Turns a layout size into pixels: on screens at least 1024 by 600 pixels it multiplies by
	 * 1.8, otherwise by scaledDensity; 80 becomes 144 on large screens or 120 at density 1.5.
	 */
	private int Matrics(int In_XY){//縦・横方向のサイズ変更（主にレイアウト／アイコンのサイズを指定する）
		//新たにサイズを取得する際の処理
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		//レイアウトのためのサイズ変更方法
		int Out_XY;
		if(metrics.heightPixels >= 600 && metrics.widthPixels >= 1024){//大画面用サイズ
			Out_XY = (int)(In_XY*1.8);
		}else{//通常ユーザー
			Out_XY = (int)(In_XY*metrics.scaledDensity);
		}
		return Out_XY;
	}

	/**
	 * Text sizes are doubled on screens at least 1024 by 600 pixels and kept otherwise, so 17
	 * becomes 34 there.
	 */
	private float Matrics_Dis(float In_Z){//テキストのサイズ変更方法
		//新たにサイズを取得する際の処理
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		//レイアウトのためのサイズ変更方法
		float Out_Z;
		if(metrics.heightPixels >= 600 && metrics.widthPixels >= 1024){//大画面用サイズ
			Out_Z = (float)(In_Z*2.0);
		}else{//通常ユーザー
			Out_Z = In_Z;
		}
		return Out_Z;
	}

	/**
	 * Loads the start layout and keeps its flipper for the timer1 task in onCreate.
	 */
	public void setStart(){//スタート画面メソッド
		setContentView(R.layout.start);//スタート画面
		viewFlipper = (ViewFlipper)findViewById(R.id.flipper);
	}

	/**
	 * stage indexes END: 0 perfect, 1 success, 2 failure, 3 debacle.
	 */
	public void setEnd(int stage){//終了画面メソッド
		setContentView(R.layout.end);//終了画面
		
		ImageView endform = (ImageView)findViewById(R.id.EndView);//背景
		endform.setBackgroundResource(END[stage]);
	
		//バナー表示
		berner();
	}

	
	/**
	 * Adds a new banner ad to the layoutform container of the current layout and requests an ad,
	 * so each layout shown gets its own banner.
	 */
	public void berner(){
		AdView adView = new AdView(this,AdSize.BANNER,"YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout)findViewById(R.id.layoutform);
		// The current content view must contain a LinearLayout with id layoutform; setLayout,
		// setEnd and Endinglayout each call this after setContentView.
		layout.addView(adView);
			
		//バナーを広告付きにする
		AdRequest addReq = new AdRequest();
		addReq.setTesting(true);
		adView.loadAd(addReq);
	}

}
