/*
 * Checks under Robolectric that the app's launcher activity shows a menu ending in an ad banner,
 * and that each menu button starts the expected screen. The launcher class comes from the package
 * manager's launch intent, so the test follows whichever activity the manifest marks as launcher.
 * Each click is checked by reading the intent it queued on the activity's shadow.
 */
package cc.lanralor.care.koredore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class This_one_MainTest {

	@Test
	public void launcherOpensMenuWhoseButtonsStartTheirScreens() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass fails the test with a ClassCastException if the launch component is not an
		// Activity.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

		LinearLayout form = main.findViewById(R.id.layoutform);
		// The banner must be the last child of layoutform.
		assertTrue(form.getChildAt(form.getChildCount() - 1) instanceof AdView);

		int[] buttons = {R.id.EasyModeBtn, R.id.NormalModeBtn, R.id.DifficultModeBtn};
		// Parallel to buttons: index 0 pairs EasyModeBtn with "Easy", and so on.
		String[] modes = {"Easy", "Normal", "Difficult"};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent from the shadow's queue, so each loop turn
			// reads only the intent from its own click.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(This_one_Mode.class.getName(), started.getComponent().getClassName());
			assertEquals(modes[i], started.getStringExtra("Himatsubushi"));
		}
		main.findViewById(R.id.RankingViewBtn).performClick();
		Intent ranking = shadowOf(main).getNextStartedActivity();
		assertEquals(This_one_RankingView.class.getName(), ranking.getComponent().getClassName());
		// The ranking screen is started with no extras at all, not just without "Himatsubushi".
		assertNull(ranking.getExtras());
	}
}
