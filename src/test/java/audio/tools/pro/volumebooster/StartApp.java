/*
 * Boots the app from its launch intent, lets the splash's 15-second wait pass on the main looper,
 * then builds whichever activity the splash started. It prints the level text, the boost image,
 * each stream label with its toggle image and alpha, and any tip popup still showing.
 */
package audio.tools.pro.volumebooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the phone's launcher does and prints what the main screen shows. Not a test:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("started " + splash.getLocalClassName() + "; waiting for its timeout");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		Activity main = open(shadowOf(splash).getNextStartedActivity());

		System.out.println("screen: " + main.getLocalClassName());
		System.out.println("level: " + ((TextView) main.findViewById(R.id.levelTextView)).getText());
		System.out.println("boost button: " + image(main, R.id.boostImageView));
		int[] toggles = { R.id.mediaCheckBox, R.id.ringCheckBox, R.id.alarmCheckBox };
		int[] labels = { R.id.mediaTextView, R.id.ringTextView, R.id.alarmTextView };
		for(int i = 0; i < toggles.length; ++i) {
			TextView label = (TextView) main.findViewById(labels[i]);
			System.out.println(label.getText() + ": " + image(main, toggles[i]) + " (label alpha " + label.getAlpha() + ")");
		}
		Dialog popup = ShadowDialog.getLatestDialog();
		// A popup appears only when the tip is due, for example without a wired headset, so its
		// absence is not an error.
		if(popup != null && popup.isShowing()) {
			System.out.println("popup: " + ((TextView) popup.findViewById(R.id.textView1)).getText());
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// The class comes from the intent's component name, so open builds whatever activity the
		// intent targets and hands the intent on to it.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static String image(Activity activity, int id) {
		// The drawable's originating resource ID, recorded by Robolectric, is turned into its
		// entry name, such as "button_enabled".
		int resource = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
		return activity.getResources().getResourceEntryName(resource);
	}
}
