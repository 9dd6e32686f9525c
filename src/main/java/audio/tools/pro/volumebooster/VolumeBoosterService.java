/*
 * Keeps audio boosted while the "boosted" setting is on. Each start runs checkBoost, which either
 * raises every equalizer band and the music volume or disables the equalizer. While boosted, it
 * sets an alarm that starts the service again two seconds later, so the boost is reapplied in a
 * loop. Turning the setting off skips setting the alarm, which ends the loop.
 */
package audio.tools.pro.volumebooster;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.IBinder;

import java.util.Calendar;

public class VolumeBoosterService extends Service {
	private AudioManager audio = null;
	private Equalizer equalizer = null;
	private Calendar calendar = null;
	private AlarmManager alarmManager = null;
	private SharedPreferences mySettings = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
 
	@Override
	public void onCreate() {            
		audio = (AudioManager) getSystemService(AUDIO_SERVICE);
		alarmManager = (AlarmManager)getSystemService(Activity.ALARM_SERVICE);
		equalizer =  getEqualizer();
		mySettings = getSharedPreferences("EasyVolumeBooster", Activity.MODE_PRIVATE);
		calendar = Calendar.getInstance();
	}

	/**
	 * Because onStartCommand is overridden without calling super, the platform's default route
	 * into onStart is not taken, so this runs only if onStart is called directly.
	 */
	@Override 
	public void onStart(Intent intent, int startId) {
		checkBoost();
	}
	
	public int onStartCommand(Intent intent, int flags, int startId){
		checkBoost();
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		if(equalizer != null){
			equalizer.release();
		}
	}
	
	private void checkBoost(){
		// A missing "boosted" key counts as on, as in MainActivity.
		boolean boostActive = mySettings.getBoolean("boosted", true);

		if(boostActive){
			boostEqualizer();
			boostVolumes();
			setNextUpdate();
		}
		else{
			if(equalizer == null){
				equalizer =  getEqualizer();
			}
			if(equalizer != null){
				equalizer.setEnabled(false);
			}
		}
	}
	
	// Restarts this service in two seconds so the boost is reapplied
	private void setNextUpdate(){
		Intent localIntent = new Intent(getApplicationContext(), VolumeBoosterService.class);
		// The request code and intent are the same every time, so each alarm replaces the previous
		// pending one rather than stacking.
		PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, localIntent, 0);
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 2);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}
	
	// Equalizer on audio session 0 (the global output mix); null if it cannot be created
	public Equalizer getEqualizer() {
		Equalizer eq = null;
		
		try{
			// If creation fails, eq stays null, and callers re-attempt on their next call.
			eq = new Equalizer(105, 0);
		}
		catch(Exception e)
		{
			
		}

		return eq;
	}

	public void boostEqualizer() {
		if(equalizer == null){
			equalizer =  getEqualizer();
		}
		
		if(equalizer != null){
			try {
				short nBands = equalizer.getNumberOfBands();
				// Index 1 of getBandLevelRange is the upper bound in millibels, so every band is
				// set to its maximum gain.
				final short hiVal = equalizer.getBandLevelRange()[1];
	
				for (short i = 0; i < nBands; i++)
				{
					equalizer.setBandLevel(i, hiVal);
				}
				equalizer.setEnabled(true);
			} catch (Exception e) {
				
			}
		}
	}
	
	public void boostVolumes(){
		 // Sets music to the stream's own maximum. FLAG_REMOVE_SOUND_AND_VIBRATE keeps the change
		 // from making a sound or vibrating each time the two-second loop repeats.
		 audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
	}
}
