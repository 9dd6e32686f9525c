/*
 * Robolectric tests that drive the main screen through its views and check the "EasyVolumeBooster"
 * preferences, stream volumes, notifications, started services, toasts and dialogs. Each start()
 * builds a fresh, resumed MainActivity, and preferences written by one start are read by the next
 * within the same test. The dial's level is saved on a 0–1000 scale and shown as a whole percent,
 * or as "BOOST" while boosted.
 */
package audio.tools.pro.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = app.getSharedPreferences("EasyVolumeBooster", 0);
	/**
	 * The three arrays are index-aligned: entry i is one toggle, its label and its stream, and
	 * that toggle's saved flag is "stream_" + i, so the ring toggle pairs with STREAM_SYSTEM.
	 */
	private final int[] toggles = { R.id.mediaCheckBox, R.id.ringCheckBox, R.id.alarmCheckBox };
	private final int[] labels = { R.id.mediaTextView, R.id.ringTextView, R.id.alarmTextView };
	private final int[] streams = { AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM };

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String image(Activity activity, int id) {
		ImageView view = (ImageView) activity.findViewById(id);
		// Robolectric records which drawable resource the view was given; turning it into its
		// entry name, such as "button_enabled", lets tests check state without comparing IDs.
		return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	private static String level(Activity activity) {
		return ((TextView) activity.findViewById(R.id.levelTextView)).getText().toString();
	}

	private static int volume(Activity activity, int stream) {
		return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(stream);
	}

	private static NotificationManager notifications(Activity activity) {
		return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static long vibration(Activity activity) {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	// Moves a finger on the dial to the given direction from its centre, in degrees (y downwards).
	private static void drag(Activity activity, double degrees) {
		View dial = activity.findViewById(R.id.potentiometerView);
		// The finger lands 50 px from the centre: at -10° that is to the right and a little above,
		// at 0° straight right, and at 90° straight below.
		float x = dial.getWidth() / 2f + 50 * (float) Math.cos(Math.toRadians(degrees));
		float y = dial.getHeight() / 2f + 50 * (float) Math.sin(Math.toRadians(degrees));
		dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
	}

	@Test
	public void opensWithTheSavedState() {
		MainActivity fresh = start();
		assertEquals("BOOST", level(fresh));
		assertEquals("button_enabled", image(fresh, R.id.boostImageView));

		// Saved state is boost off, level 200 and stream 1 switched out; 200 of 1000 shows 20% and
		// sets only the streams still on: 200 × 15 / 1000 = 3 for music and 200 × 7 / 1000 = 1.4,
		// rounded down to 1, for alarm, while the system stream keeps its default.
		settings.edit().putBoolean("boosted", false).putInt("volume", 200).putBoolean("stream_1", false).commit();
		MainActivity main = start();
		assertEquals("20%", level(main));
		assertEquals("button_disabled", image(main, R.id.boostImageView));
		assertEquals("media_button_on", image(main, R.id.mediaCheckBox));
		assertEquals("ring_button_off", image(main, R.id.ringCheckBox));
		assertEquals(0.1f, main.findViewById(R.id.ringTextView).getAlpha(), 0);
		assertEquals(1f, main.findViewById(R.id.alarmTextView).getAlpha(), 0);
		assertEquals(3, volume(main, AudioManager.STREAM_MUSIC));
		assertEquals(1, volume(main, AudioManager.STREAM_ALARM));
		assertEquals(ShadowAudioManager.DEFAULT_VOLUME, volume(main, AudioManager.STREAM_SYSTEM));
		// The dial stands at the saved level: one step down from 200 gives 187.
		drag(main, -10);
		assertEquals("18%", level(main));
	}

	@Test
	public void dialSetsTheLevelAndLeavesBoost() {
		MainActivity main = start();
		// getNextStartedService removes the intent it returns, so the same check after the drag
		// proves the service was started a second time.
		assertNotNull(shadowOf(main).getNextStartedService());
		drag(main, -10);
		assertEquals("98%", level(main));
		// 987 × 15 / 1000 = 14.8 and 987 × 7 / 1000 = 6.9, both rounded down; the drag also clears
		// the boosted flag, which takes the notification away.
		assertEquals(14, volume(main, AudioManager.STREAM_MUSIC));
		assertEquals(6, volume(main, AudioManager.STREAM_ALARM));
		assertEquals(987, settings.getInt("volume", 0));
		assertFalse(settings.getBoolean("boosted", true));
		assertEquals("button_disabled", image(main, R.id.boostImageView));
		assertEquals(0, shadowOf(notifications(main)).size());
		assertNotNull(shadowOf(main).getNextStartedService());
	}

	@Test
	public void dialStopsAtItsLimitSnapsToFullAndSkipsSwitchedOutStreams() {
		MainActivity main = start();
		// Media is switched out first, so the drags below must leave music where it was, at 15,
		// while alarm follows the dial.
		main.findViewById(R.id.mediaCheckBox).performClick();
		// At full boost the dial is already at its limit, so pulling it towards 90° leaves
		// "BOOST".
		drag(main, 90);
		assertEquals("BOOST", level(main));
		drag(main, 0);
		assertEquals("98%", level(main));
		assertEquals(6, volume(main, AudioManager.STREAM_ALARM));
		assertEquals(15, volume(main, AudioManager.STREAM_MUSIC));
		// From 98% the same move reaches full scale, shown as 100%, with alarm at its maximum of 7
		// rather than 6.
		drag(main, 90);
		assertEquals("100%", level(main));
		assertEquals(7, volume(main, AudioManager.STREAM_ALARM));
	}

	@Test
	public void togglesSwitchTheirStreamsOutAndBackIn() {
		MainActivity main = start();
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		String[] names = { "media", "ring", "alarm" };
		for(int i = 0; i < toggles.length; ++i) {
			View toggle = main.findViewById(toggles[i]);
			toggle.performClick();
			assertFalse(settings.getBoolean("stream_" + i, true));
			assertEquals(names[i] + "_button_off", image(main, toggles[i]));
			assertEquals(0.1f, main.findViewById(labels[i]).getAlpha(), 0);
			// Zeroing the stream before switching it back in shows that re-enabling raises it to
			// its maximum rather than leaving it as it was.
			audio.setStreamVolume(streams[i], 0, 0);

			toggle.performClick();
			assertTrue(settings.getBoolean("stream_" + i, false));
			assertEquals(names[i] + "_button_on", image(main, toggles[i]));
			assertEquals(1f, main.findViewById(labels[i]).getAlpha(), 0);
			assertEquals(audio.getStreamMaxVolume(streams[i]), audio.getStreamVolume(streams[i]));
		}
		assertEquals(30, vibration(main));
	}

	@Test
	public void boostButtonFlipsBoostAndResetsTheLevel() {
		// Level 200 is saved while boosted keeps its default, so the first click turns boost off
		// and must also reset the level to 1000.
		settings.edit().putInt("volume", 200).commit();
		MainActivity main = start();
		assertNotNull(shadowOf(main).getNextStartedService());
		View boost = main.findViewById(R.id.boostImageView);

		boost.performClick();
		assertEquals("100%", level(main));
		assertEquals("button_disabled", image(main, R.id.boostImageView));
		assertFalse(settings.getBoolean("boosted", true));
		assertEquals(1000, settings.getInt("volume", 0));
		assertEquals("Boost OFF", ShadowToast.getTextOfLatestToast());
		assertNotNull(shadowOf(main).getNextStartedService());
		// The last vibration lasts 40 ms after a boost click, against 30 ms after a stream toggle.
		assertEquals(40, vibration(main));

		boost.performClick();
		assertEquals("BOOST", level(main));
		assertEquals("button_enabled", image(main, R.id.boostImageView));
		assertTrue(settings.getBoolean("boosted", false));
		assertEquals("Boost ON", ShadowToast.getTextOfLatestToast());
		// The dial was reset to 1000: one step down gives 987.
		drag(main, -10);
		assertEquals("98%", level(main));
	}

	@Test
	public void boostNotificationOpensTheAppUntilBoostIsOff() {
		MainActivity main = start();
		// The notification is looked up by the fixed ID it is posted under; FLAG_NO_CLEAR keeps a
		// clear-all from removing it while boost is on.
		Notification notification = shadowOf(notifications(main)).getNotification(710927);
		assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
		assertEquals("Volume Booster", shadowOf(notification).getContentTitle());
		assertEquals("Booster enabled", shadowOf(notification).getContentText());
		// The content PendingIntent's saved intent targets SplashActivity, so a tap reopens the
		// app through the splash.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

		main.findViewById(R.id.boostImageView).performClick();
		assertNull(shadowOf(notifications(main)).getNotification(710927));
	}

	@Test
	public void tipPopupShowsWithoutHeadsetUntilStopIt() {
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		audio.setWiredHeadsetOn(true);
		start();
		assertNull(ShadowDialog.getLatestDialog());
		audio.setWiredHeadsetOn(false);

		start();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		CharSequence tip = ((TextView) popup.findViewById(R.id.textView1)).getText();
		assertEquals(2, ((Spanned) tip).getSpans(0, tip.length(), ForegroundColorSpan.class).length);
		// "Got it" only dismisses, so the next start shows the popup again, while "Stop it"
		// suppresses it for later starts.
		popup.findViewById(R.id.gotItButton).performClick();
		assertFalse(popup.isShowing());

		start();
		popup = ShadowDialog.getLatestDialog();
		assertTrue(popup.isShowing());
		popup.findViewById(R.id.stopItButton).performClick();
		assertFalse(popup.isShowing());

		start();
		// The latest dialog is still the one dismissed above, so its not showing proves that no
		// new popup appeared.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void firstBackAsksForARatingAndTheNextCloses() {
		MainActivity main = start();
		// The first back press shows the rating dialog, with its other-app button hidden, instead
		// of finishing.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		assertEquals(View.GONE, rate.findViewById(R.id.another_cool_app_btn).getVisibility());
		// "Maybe later" only closes the dialog for this activity: the next back finishes, yet a
		// new start asks again.
		rate.findViewById(R.id.maybe_later).performClick();
		assertFalse(rate.isShowing());
		main.onBackPressed();
		assertTrue(main.isFinishing());

		MainActivity again = start();
		again.onBackPressed();
		rate = ShadowDialog.getLatestDialog();
		assertTrue(rate.isShowing());
		rate.findViewById(R.id.i_love_it).performClick();
		Intent store = shadowOf(again).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=audio.tools.pro.volumebooster"), store.getData());
		assertFalse(rate.isShowing());

		MainActivity later = start();
		later.onBackPressed();
		assertTrue(later.isFinishing());
	}
}
