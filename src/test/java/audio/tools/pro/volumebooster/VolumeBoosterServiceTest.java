/*
 * Drives the booster service with the exact intents MainActivity starts, first while boost is
 * saved on and then after the boost button turns it off. The first command must enable an
 * equalizer at its top band level, raise music to its maximum and schedule an alarm whose intent
 * targets the service. The second command must disable the equalizer and leave no alarm.
 */
package audio.tools.pro.volumebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VolumeBoosterServiceTest {

	@Test
	public void boostsWhileTheSavedFlagIsOnAndStopsWhenOff() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent started = shadowOf(main).getNextStartedService();
		ServiceController<VolumeBoosterService> controller =
				Robolectric.buildService(VolumeBoosterService.class, started).create().startCommand(0, 1);
		VolumeBoosterService service = controller.get();

		// The equalizer is a private field, read by reflection and kept so that the later check
		// sees the same instance.
		Equalizer equalizer = ReflectionHelpers.getField(service, "equalizer");
		assertTrue(equalizer.getEnabled());
		short top = equalizer.getBandLevelRange()[1];
		for(short band = 0; band < equalizer.getNumberOfBands(); ++band) {
			assertEquals(top, equalizer.getBandLevel(band));
		}
		AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) service.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
		// The alarm is expected about 2000 ms from now, with 500 ms of slack for the time the test
		// itself takes.
		assertEquals(System.currentTimeMillis() + 2000, next.triggerAtTime, 500);
		assertEquals(VolumeBoosterService.class.getName(),
				shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

		main.findViewById(R.id.boostImageView).performClick();
		controller.withIntent(shadowOf(main).getNextStartedService()).startCommand(0, 2);
		assertFalse(equalizer.getEnabled());
		assertNull(alarms.getNextScheduledAlarm());
	}
}
