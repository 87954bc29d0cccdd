/*
 * Checks the ranking screen, which reads the DBConnection ranking table and shows each mode's top
 * rows as rank, points and date cells, with rank and point words following the default locale. The
 * first test stores Normal scores as zero-padded strings, as the score screen does, and expects
 * them shown without the padding. The second switches the default locale to Japan, and @After puts
 * the original back.
 */
package cc.lanralor.care.koredore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class This_one_RankingViewTest {
	/**
	 * Captured when the test instance is built, before any test changes it, so restoreLocale can
	 * reset it.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	private static String row(This_one_RankingView view, int tableId, int index) {
		// Each score layout's first child holds the rows, and a row's cell texts are joined with
		// '|', e.g. "1st| 57p|2026/12/01|".
		ViewGroup table = (ViewGroup) ((ViewGroup) view.findViewById(tableId)).getChildAt(0);
		TableRow row = (TableRow) table.getChildAt(index);
		StringBuilder text = new StringBuilder();
		for (int cell = 0; cell < row.getChildCount(); cell++) {
			text.append(((TextView) row.getChildAt(cell)).getText()).append('|');
		}
		return text.toString();
	}

	@Test
	public void showsEachModesTopThreeInRankOrderAndReturnCloses() {
		// Scores stored as the game's score screen stores them.
		SQLiteDatabase db = new DBConnection(RuntimeEnvironment.getApplication()).getWritableDatabase();
		int[] scores = {57, 31, 8};
		for (int rank = 1; rank <= 3; rank++) {
			ContentValues values = new ContentValues();
			// %1$09d pads 57 to nine digits, "000000057".
			values.put("score", String.format("%1$09d", scores[rank - 1]));
			values.put("date", "2026/12/0" + rank);
			db.update("ranking", values, "type=? and rank=?", new String[] {"1", String.valueOf(rank)});
		}
		db.close();

		This_one_RankingView view = Robolectric.buildActivity(This_one_RankingView.class).setup().get();
		// The padded score is shown as a number right-aligned to three characters: 57 as " 57p"
		// and 8 as "  8p".
		assertEquals("1st| 57p|2026/12/01|", row(view, R.id.layoutScoreNormal, 0));
		assertEquals("2nd| 31p|2026/12/02|", row(view, R.id.layoutScoreNormal, 1));
		assertEquals("3rd|  8p|2026/12/03|", row(view, R.id.layoutScoreNormal, 2));
		// Easy rows were never written here and show 0 points.
		assertTrue(row(view, R.id.layoutScoreEasy, 0).startsWith("1st|  0p|"));

		view.findViewById(R.id.Return_Btn).performClick();
		assertTrue(view.isFinishing());
	}

	@Test
	public void japaneseLocaleReadsRankAndPointInJapanese() {
		Locale.setDefault(Locale.JAPAN);
		This_one_RankingView view = Robolectric.buildActivity(This_one_RankingView.class).setup().get();
		// Under the Japanese locale the rank and point labels read 位 and 点.
		assertTrue(row(view, R.id.layoutScoreDifficult, 0).startsWith("1位|  0点|"));
	}
}
