/*
 * Plays whole games of the mode screen under Robolectric. Each round reads the target picture,
 * taps a matching or non-matching tile, and checks score, lives, the end picture and the rows
 * stored in the DBConnection ranking table. The game moves on through its own java.util.Timer
 * threads, so tests wait in real time and drain the main looper until a view appears. @After
 * cancels the four timers so none outlive the test. The last test calls updatescore directly on
 * the score layout to check how a score is placed among the five stored ranks per mode type.
 */
package cc.lanralor.care.koredore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class This_one_ModeTest {
	private This_one_Mode game;

	@Before
	public void knowTheSounds() {
		// Host setup: Robolectric's MediaPlayer plays only media it has been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(200, 0));
	}

	@After
	public void stopTimers() {
		if (game == null) return;
		// A timer may not have been created yet, so null entries are skipped.
		for (Timer timer : new Timer[] {game.timer1, game.timer2, game.timer3, game.timer4}) {
			if (timer != null) timer.cancel();
		}
	}

	private This_one_Mode start(String mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), This_one_Mode.class);
		intent.putExtra("Himatsubushi", mode);
		// setup() drives the activity through create, start and resume, so its layout and first
		// timer exist before start returns.
		game = Robolectric.buildActivity(This_one_Mode.class, intent).setup().get();
		return game;
	}

	/** Lets the game's timers run in real time, running what they post to the main thread. */
	private void waitFor(BooleanSupplier done) throws InterruptedException {
		// A 15 second cap; the assertion below fails the test with "timed out" instead of letting
		// it hang.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			// The sleep lets the timer threads run in real time; idle then runs whatever they
			// posted to the main looper, which otherwise stays queued.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private int shown(View view, boolean background) {
		ImageView image = (ImageView) view;
		// With background true this reads the tile's background, otherwise its foreground
		// drawable, and returns the resource id that drawable was loaded from, such as
		// R.drawable.bomber.
		return shadowOf(background ? image.getBackground() : image.getDrawable()).getCreatedFromResId();
	}

	private List<View> tiles() {
		List<View> tiles = new ArrayList<>();
		// The grid is the first child of mode_disp_id. Rows that are not ViewGroups are skipped,
		// and only ImageView cells count as tiles.
		ViewGroup grid = (ViewGroup) ((ViewGroup) game.findViewById(R.id.mode_disp_id)).getChildAt(0);
		for (int row = 0; row < grid.getChildCount(); row++) {
			if (!(grid.getChildAt(row) instanceof ViewGroup)) continue;
			ViewGroup cells = (ViewGroup) grid.getChildAt(row);
			for (int cell = 0; cell < cells.getChildCount(); cell++) {
				if (cells.getChildAt(cell) instanceof ImageView) tiles.add(cells.getChildAt(cell));
			}
		}
		return tiles;
	}

	/** Waits for the next round and returns its tiles, once its grid is on the screen. */
	private List<View> nextRound(View previousTarget) throws InterruptedException {
		// A new round is recognised by an ITEM view that is a different object from the last
		// target; a null previousTarget accepts the first round.
		waitFor(() -> game.findViewById(R.id.ITEM) != null && game.findViewById(R.id.ITEM) != previousTarget);
		return tiles();
	}

	private View pick(List<View> tiles, boolean right) {
		// The target picture is ITEM's foreground drawable, while tiles carry theirs as
		// background.
		int target = shown(game.findViewById(R.id.ITEM), false);
		for (View tile : tiles) {
			int picture = shown(tile, true);
			// Returns the first tile in grid order that matches when right is true. When right is
			// false, it returns one that is neither the target nor the bomb, so the tap is an
			// ordinary miss.
			if (right ? picture == target : picture != target && picture != R.drawable.bomber) return tile;
		}
		throw new AssertionError("no such tile");
	}

	private static void tap(View tile) {
		long now = SystemClock.uptimeMillis();
		// Only an ACTION_DOWN at (0,0) is sent; the assertions after each tap show the game reacts
		// to the down event alone.
		tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private int visibleLives() {
		int lives = 0;
		// Lives are counted as the number of visible life icons.
		for (int id : new int[] {R.id.LifeBtn00, R.id.LifeBtn01, R.id.LifeBtn02}) {
			if (game.findViewById(id).getVisibility() == View.VISIBLE) lives++;
		}
		return lives;
	}

	private String ranking(int type) {
		StringBuilder rows = new StringBuilder();
		SQLiteDatabase db = new DBConnection(game).getReadableDatabase();
		// Rows come out in rank order as "score date," entries, e.g. "40 2000/01/01,".
		Cursor cursor = db.rawQuery("select score, date from ranking where type=? order by rank",
				new String[] {String.valueOf(type)});
		while (cursor.moveToNext()) rows.append(cursor.getInt(0)).append(' ').append(cursor.getString(1)).append(',');
		cursor.close();
		db.close();
		return rows.toString();
	}

	@Test
	public void normalGameScoresTakesLivesAndEndsOnFailureWithItsTopFive() throws Exception {
		start("Normal");
		List<View> tiles = nextRound(null);
		// Normal mode shows four tiles and starts with three lives.
		assertEquals(4, tiles.size());
		assertEquals(3, visibleLives());

		View target = game.findViewById(R.id.ITEM);
		tap(pick(tiles, true));
		assertEquals(R.drawable.shishimai_ok, shown(game.findViewById(R.id.ShishimaiView), true));

		// Counts lives from 3 down to 1, checking the remaining count before each miss.
		for (int lives = 3; lives > 0; lives--) {
			tiles = nextRound(target);
			target = game.findViewById(R.id.ITEM);
			// One right answer gave 2 points, padded to seven characters; the misses add nothing,
			// so the text stays the same in every turn.
			assertEquals("      2", ((TextView) game.findViewById(R.id.score)).getText().toString());
			assertEquals(lives, visibleLives());
			tap(pick(tiles, false));
			assertEquals(R.drawable.shishimai_ng, shown(game.findViewById(R.id.ShishimaiView), true));
			Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
			// Each miss also starts the vibrator.
			assertTrue(shadowOf(vibrator).isVibrating());
		}

		// The third miss ends the game with the failure picture.
		waitFor(() -> game.findViewById(R.id.EndView) != null);
		assertEquals(R.drawable.failure, shown(game.findViewById(R.id.EndView), true));
		waitFor(() -> game.findViewById(R.id.ScoreBuffer) != null);
		TableLayout table = game.findViewById(R.id.ScoreBuffer);
		assertEquals(5, table.getChildCount());
		TextView first = (TextView) ((TableRow) table.getChildAt(0)).getChildAt(0);
		// The first cell of the top row, which holds the new score of 2, is fully opaque green.
		assertEquals(0xFF00FF00, first.getCurrentTextColor());
		// keta1 shows the units digit of the score.
		assertEquals(R.drawable.num_2, shown(game.findViewById(R.id.keta1), true));
		// Ranking type 1 holds Normal scores.
		assertTrue(ranking(1).startsWith("2 "));

		game.findViewById(R.id.Return_Btn).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void easyGameOfFiftyRightAnswersEndsOnPerfectWithAHundred() throws Exception {
		start("Easy");
		View target = null;
		for (int round = 0; round < 50; round++) {
			List<View> tiles = nextRound(target);
			target = game.findViewById(R.id.ITEM);
			// Easy mode shows two tiles per round.
			assertEquals(2, tiles.size());
			tap(pick(tiles, true));
		}
		waitFor(() -> game.findViewById(R.id.EndView) != null);
		assertEquals(R.drawable.perfect, shown(game.findViewById(R.id.EndView), true));
		waitFor(() -> game.findViewById(R.id.ScoreBuffer) != null);
		// Fifty right answers at 2 points each give 100: hundreds digit 1 in keta3 and units digit
		// 0 in keta1.
		assertEquals(R.drawable.num_1, shown(game.findViewById(R.id.keta3), true));
		assertEquals(R.drawable.num_0, shown(game.findViewById(R.id.keta1), true));
		// Ranking type 0 holds Easy scores.
		assertTrue(ranking(0).startsWith("100 "));
	}

	@Test
	public void wrongAnswerOnTheLastRoundWithLivesLeftEndsTheGame() throws Exception {
		start("Normal");
		View target = null;
		for (int round = 0; round < 50; round++) {
			List<View> tiles = nextRound(target);
			target = game.findViewById(R.id.ITEM);
			// Rounds 0 to 48 are answered right and only round 49, the 50th, is missed. The game
			// ends after it with lives left and shows the success picture.
			tap(pick(tiles, round < 49));
		}
		waitFor(() -> game.findViewById(R.id.EndView) != null);
		assertEquals(R.drawable.success, shown(game.findViewById(R.id.EndView), true));
		waitFor(() -> game.findViewById(R.id.ScoreBuffer) != null);
		// The exact score is not fixed here, so the game's own Score is looked up in the ranking.
		assertTrue(ranking(1).startsWith(game.Score + " "));
	}

	@Test
	public void difficultGameEndsOnDebacleWhenTheBombIsTapped() throws Exception {
		start("Difficult");
		View target = null;
		View bomb = null;
		// Answers right until a round contains the bomb tile, then taps it. The game ends in
		// debacle with all three lives still shown, and the score is stored under type 2.
		while (bomb == null) {
			List<View> tiles = nextRound(target);
			target = game.findViewById(R.id.ITEM);
			// Difficult mode shows nine tiles.
			assertEquals(9, tiles.size());
			for (View tile : tiles) {
				if (shown(tile, true) == R.drawable.bomber) bomb = tile;
			}
			if (bomb == null) tap(pick(tiles, true));
		}
		tap(bomb);
		assertEquals(3, visibleLives());
		waitFor(() -> game.findViewById(R.id.EndView) != null);
		assertEquals(R.drawable.debacle, shown(game.findViewById(R.id.EndView), true));
		waitFor(() -> game.findViewById(R.id.ScoreBuffer) != null);
		assertTrue(ranking(2).startsWith(game.Score + " "));
	}

	private void storeScores(int type, int... scores) {
		SQLiteDatabase db = new DBConnection(game).getWritableDatabase();
		// Overwrites ranks 1..n of the given type in place with dates "2000/01/0" + rank, e.g.
		// rank 3 gets "2000/01/03". Being an update, it changes only rows the table already holds.
		for (int rank = 1; rank <= scores.length; rank++) {
			db.execSQL("update ranking set score=?, date=? where type=? and rank=?",
					new Object[] {scores[rank - 1], "2000/01/0" + rank, type, rank});
		}
		db.close();
	}

	@Test
	public void updatescorePlacesAScoreBelowItsEqualsAndLeavesZeroOut() {
		// Cancelling timer1 keeps the game from moving on while updatescore is called directly,
		// and ending_score gives it the layout it draws into.
		start("Normal").timer1.cancel();
		game.setContentView(R.layout.ending_score);
		storeScores(1, 40, 30, 20, 10, 5);
		game.Score = 25;
		game.updatescore();
		// The third row now holds the score just written, so its date is the one updatescore
		// stamped, unlike the seeded 2000 dates.
		String today = ranking(1).split(",")[2].split(" ")[1];
		assertFalse(today.startsWith("2000"));
		// 25 goes between 30 and 20, lower rows shift down one rank, and the old fifth score of 5
		// drops out.
		assertEquals("40 2000/01/01,30 2000/01/02,25 " + today + ",20 2000/01/03,10 2000/01/04,", ranking(1));

		game.Score = 30;
		game.updatescore();
		// A 30 equal to the stored 30 lands below it and above the earlier 25, pushing 10 out.
		assertEquals("40 2000/01/01,30 2000/01/02,30 " + today + ",25 " + today + ",20 2000/01/03,", ranking(1));

		storeScores(0, 0, 0, 0, 0, 0);
		String untouched = ranking(0);
		game.mode = 0;
		game.Score = 0;
		game.updatescore();
		// A zero score against five stored zeros leaves every row, dates included, unchanged.
		assertEquals(untouched, ranking(0));
	}
}
