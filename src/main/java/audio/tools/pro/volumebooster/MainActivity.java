/*
 * Main screen of the volume booster. A rotary dial sets one level on a 0..1000 scale, which is
 * applied in proportion to each enabled audio stream, and a speaker button toggles a boosted
 * state. The level, the boosted flag and the per-stream switches live in the "EasyVolumeBooster"
 * preferences and are reloaded in onCreate. Each change to the boosted state is followed by
 * checkService, which starts VolumeBoosterService, and checkNotification, which posts or cancels
 * an ongoing notification. Lifecycle methods, the back key and the popup dialog pass ad calls on
 * to HfAds.
 */
package audio.tools.pro.volumebooster;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import hundred.five.tools.ads.HfAds;

public class MainActivity extends Activity {

	// views
	private ImageView boostBtn = null;
	
	/**
	 * The per-stream arrays below share one index order, 0..2: media, then STREAM_SYSTEM for the
	 * ring switch, then alarm.
	 */
	private final int streamCount = 3;
	private int[] menuItemIds = new int[] { R.id.mediaCheckBox, R.id.ringCheckBox, R.id.alarmCheckBox };
	private int[] menuTextItemIds = new int[] { R.id.mediaTextView, R.id.ringTextView, R.id.alarmTextView };
	private int[] buttonOnIds = new int[] { R.drawable.media_button_on, R.drawable.ring_button_on, R.drawable.alarm_button_on };
	private int[] buttonOffIds = new int[] { R.drawable.media_button_off, R.drawable.ring_button_off, R.drawable.alarm_button_off };
	
	private boolean[] streams = new boolean[] { true, true, true };
	private int[] streamIds = new int[] { AudioManager.STREAM_MUSIC, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_ALARM };
	/**
	 * Stays at 1 until getMaxVolumes fills in each stream's real maximum index.
	 */
	private int[] maxVolumes = new int[] { 1, 1, 1 };
	
	private int minVolume = 1000;
	
	private Boolean boosted = false;
	
	private PotentiometerView potentiometer = null;
	private TypefacedTextView levelText = null;

	private SharedPreferences mySettings;

	private AppRater appRater = null;
	private AudioManager audioManager;

	private HfAds hfAds = null;
	
	private Dialog popupDialog;

	private Vibrator vib = null;
	
	/**
	 * Must run after audioManager is set and before any setVolume. It also keeps the smallest
	 * maximum in minVolume.
	 */
	protected void getMaxVolumes() {
		for(int i = 0; i < streamCount; ++i) {
			maxVolumes[i] = audioManager.getStreamMaxVolume(streamIds[i]);
			if(minVolume > maxVolumes[i]) {
				minVolume = maxVolumes[i];
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	    // Window features must be requested before setContentView below, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    						WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    
	    hfAds = new HfAds(this, new HfAds.OnSplashClose() {
			@Override
			public void onSplashClose() {
			}
	    });

		setContentView(R.layout.activity_main);		
		
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// Order matters here: the audio manager is needed for the maxima, and preferences are
		// needed before loadStreams.
		getMaxVolumes();
		
		mySettings = getSharedPreferences("EasyVolumeBooster", MODE_PRIVATE);
			
		// loadStreams calls findViewById, so it also needs setContentView to have run first.
		loadStreams();
		
		appRater = new AppRater(this);
		// Defaults to true, so a fresh install starts in the boosted state.
		boosted = mySettings.getBoolean("boosted", true);
		
		checkService();
		checkNotification();
				
		// read level
		int volume = mySettings.getInt("volume", 1000);
		
		// update button
		boostBtn = (ImageView) findViewById(R.id.boostImageView);
		boostBtn.setImageResource(boosted ? R.drawable.button_enabled : R.drawable.button_disabled);
		
		// update text
		levelText = (TypefacedTextView) findViewById(R.id.levelTextView);
		// Shows the level as a percentage by integer division: 755 gives "75%".
		levelText.setText(boosted ? "BOOST" : (volume / 10) + "%");
		
		// update potentiometer
		potentiometer = (PotentiometerView) findViewById(R.id.potentiometerView);
		potentiometer.setProgress(volume);
		potentiometer.setPotentiometerListener(new PotentiometerView.PotentiometerListener() {
			public void onPotentiometerChanged(int progress) {
				
				// Each 3-degree notch is about 12.5 units and the value is truncated, so the top
				// notch yields 999 rather than 1000. Anything above 990 snaps to full.
				if(990 < progress) {
					progress = 1000;
				}
				
				levelText.setText((progress / 10) + "%");
				setVolumes(progress);
				saveVolume(progress);			
				// Any dial move ends boost mode and saves that. The refresh below then cancels the
				// ongoing notification.
				boosted = false;
				SharedPreferences.Editor editor = mySettings.edit();	
				editor.putBoolean("boosted", boosted);
				editor.commit();
								
				checkService();
				checkNotification();
				
				boostBtn.setImageResource(R.drawable.button_disabled);
			}
		});
		
		// Applies the stored level to the enabled streams on every creation.
		setVolumes(volume);		
		
		hfAds.onCreate();
		
        checkExternalDevice();
	}

	protected void setVolume(int i, int volume, int flags) {
		// Maps 0..1000 onto the stream's own range and truncates: level 500 with a maximum of 15
		// gives index 7.
		float vol = volume / 1000.0f;
		audioManager.setStreamVolume(streamIds[i], (int) (vol * maxVolumes[i]), flags);
	}
	
	protected void setVolumes(int volume) {
		// Only the first enabled stream gets FLAG_PLAY_SOUND, so one change plays at most one
		// feedback sound. With no stream enabled, nothing is set.
		int flags = AudioManager.FLAG_PLAY_SOUND;
		for(int i = 0; i < streamCount; ++i) {
			if(streams[i]) {
				setVolume(i, volume, flags);
				flags = 0;
			}
		}
	}

	protected void saveVolume(int volume) {
		
		SharedPreferences.Editor editor = mySettings.edit();		
		editor.putInt("volume", volume);
		editor.commit();			
	}
	
	protected void loadStreams() {
		for(int i = 0; i < streamCount; ++i) {
			ImageView iv = (ImageView) findViewById(menuItemIds[i]);
			TextView tv = (TextView) findViewById(menuTextItemIds[i]);
			// Falls back to the in-memory value, true at first, when no "stream_i" key exists yet.
			Boolean checked = mySettings.getBoolean("stream_" + i, streams[i]);
			iv.setImageResource(checked ? buttonOnIds[i] : buttonOffIds[i]);
			// A disabled stream shows its label dimmed to 10 percent opacity.
			tv.setAlpha(checked ? 1.0f : 0.1f);
			streams[i] = checked;
		}
	}

	
	protected void saveStream(int i, boolean checked) {
		
		SharedPreferences.Editor editor = mySettings.edit();
		
		// Updates memory and preferences together, so loadStreams restores the same state.
		streams[i] = checked;
		editor.putBoolean("stream_" + i, checked);
		editor.commit();	
	}

	/**
	 * Toggles stream 0. Turning it off leaves its current volume as it is, and turning it on sets
	 * the saved level. The ring and alarm handlers repeat this for indices 1 and 2.
	 */
	public void onMediaCheckboxClicked(View view) {
		int i = 0;
		if(streams[i]) {
			saveStream(i, false);
			((ImageView) view).setImageResource(buttonOffIds[i]);
		} else {
			saveStream(i, true);
			// Reapplies the saved 0..1000 level, 1000 when nothing is saved, as in onCreate.
			setVolume(i, mySettings.getInt("volume", 1000), AudioManager.FLAG_PLAY_SOUND);
			((ImageView) view).setImageResource(buttonOnIds[i]);					
		}		
		TextView tv = (TextView) findViewById(menuTextItemIds[i]);
		tv.setAlpha(streams[i] ? 1.0f : 0.1f);
		vib.vibrate(30);
	}
	
	public void onRingCheckboxClicked(View view) {
		int i = 1;
		if(streams[i]) {
			saveStream(i, false);
			((ImageView) view).setImageResource(buttonOffIds[i]);
		} else {
			saveStream(i, true);
			setVolume(i, mySettings.getInt("volume", 1000), AudioManager.FLAG_PLAY_SOUND);
			((ImageView) view).setImageResource(buttonOnIds[i]);					
		}		
		TextView tv = (TextView) findViewById(menuTextItemIds[i]);
		tv.setAlpha(streams[i] ? 1.0f : 0.1f);
		vib.vibrate(30);
	}
	
	public void onAlarmCheckboxClicked(View view) {

		int i = 2;
		if(streams[i]) {
			saveStream(i, false);
			((ImageView) view).setImageResource(buttonOffIds[i]);
		} else {
			saveStream(i, true);
			setVolume(i, mySettings.getInt("volume", 1000), AudioManager.FLAG_PLAY_SOUND);
			((ImageView) view).setImageResource(buttonOnIds[i]);					
		}		
		TextView tv = (TextView) findViewById(menuTextItemIds[i]);
		tv.setAlpha(streams[i] ? 1.0f : 0.1f);
		vib.vibrate(30);
	}	

	/**
	 * Flips boost mode and, in either direction, resets both the stored level and the dial to
	 * 1000.
	 */
	public void onSpeakersClick(View view) {
		boosted = !boosted;
		saveVolume(1000);
		potentiometer.setProgress(1000);
		levelText.setText(boosted ? "BOOST" : "100%");
		boostBtn.setImageResource(boosted ? R.drawable.button_enabled : R.drawable.button_disabled);
		
		vib.vibrate(40);
		SharedPreferences.Editor editor = mySettings.edit();
		editor.putBoolean("boosted", boosted);
		editor.commit();

		checkService();
		checkNotification();
		
		Toast.makeText(this, boosted ? "Boost ON" : "Boost OFF", Toast.LENGTH_LONG).show();
		
		hfAds.showAppOfTheDay();		
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		hfAds.onResume();
	}

	@Override
	public void onBackPressed() {
		// The activity closes only when HfAds, given the rater, returns true. Otherwise the back
		// press is consumed.
		if(hfAds.onBackPressed(appRater)) {
		
		super.onBackPressed();}
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		hfAds.onPause();
	}
	
	private void checkNotification() {
		NotificationManager notifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		if (boosted) {
			Notification notify = new Notification();
			notify.icon = R.drawable.ic_launcher;
			notify.when = System.currentTimeMillis();
			// FLAG_NO_CLEAR keeps the notification from being removed by a clear-all. The fixed id
			// makes each repost replace the same entry.
			notify.flags |= Notification.FLAG_NO_CLEAR;
			Intent toLaunch = new Intent(getBaseContext(), SplashActivity.class);
			// Tapping the notification opens SplashActivity.
			PendingIntent intentBack = PendingIntent.getActivity(this, 0, toLaunch, 0);
			notify.setLatestEventInfo(this, "Volume Booster", "Booster enabled", intentBack);
			notifier.notify(710927, notify);
		} else {
			// Removes every notification this app has posted, not just the boost one.
			notifier.cancelAll();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	private void checkService() {

		Intent service = new Intent(this, VolumeBoosterService.class);
		// Called on every state change. Starting a service that is already running delivers
		// another start request instead of creating a second instance.
		startService(service);
	}

	private void initPopupDialog() {
		popupDialog = new Dialog(this, R.style.CustomAlertDialog);
		popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popupDialog.setContentView(R.layout.popup_dialog);
		// Whichever button closes the dialog, dismissal triggers the ad load that
		// checkExternalDevice would otherwise schedule.
		popupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				hfAds.loadAppNext();
			}
		});
		
		TextView dtv = (TextView) popupDialog.findViewById(R.id.textView1);
		dtv.setText(Html.fromHtml(getString(R.string.for_maximum_results_2_colors)));
		
		Button gotIt = (Button) popupDialog.findViewById(R.id.gotItButton);
		gotIt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				popupDialog.dismiss();

			}
		});
		Button stopIt = (Button) popupDialog.findViewById(R.id.stopItButton);
		stopIt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				SharedPreferences.Editor editor = mySettings.edit();
				// Saves the opt-out that checkExternalDevice reads, so the popup stays hidden on
				// later launches.
				editor.putBoolean("showPopupDialog", false);
				editor.commit();
				popupDialog.dismiss();

			}
		});
	}
	
    protected void checkExternalDevice() {
    	AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    	// The popup appears only when no wired headset is plugged in and the user has not opted
    	// out. In that case loadAppNext waits for the popup to be dismissed.
    	if (!audioManager.isWiredHeadsetOn() && mySettings.getBoolean("showPopupDialog", true)) {
    		initPopupDialog();
            popupDialog.show();
        } else {
        	Handler	 handler = new Handler();
        	Runnable runnable = new Runnable() {
				@Override
				public void run() {
					hfAds.loadAppNext();
				}
        	};
        	// The Handler is created on the UI thread during onCreate, so the load runs there one
        	// second later.
        	handler.postDelayed(runnable, 1000);
        }
	}
	
}
