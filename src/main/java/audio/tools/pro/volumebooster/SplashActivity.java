/*
 * Shows a full-screen splash while the ad library tries to load an ad, then opens MainActivity and
 * finishes. It moves on when the ad's onClose fires, or when the timeout runnable finds no ad
 * loaded. The timeout is posted for 15 seconds in onResume, pushed to 3 seconds after onNetwork,
 * and cancelled in onPause. The admobLoaded flag is shared between the ad callbacks and the
 * timeout.
 */
package audio.tools.pro.volumebooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import hundred.five.tools.ads.HfAds;

public class SplashActivity extends Activity {
    private Handler handler = null;
    private Runnable timeout = null;
	private boolean admobLoaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);

        handler = new Handler();
		// Falls through to the main screen if no ad has loaded in time
		timeout = new Runnable() {
				
            @Override
            public void run() {
                // Once an ad has loaded, the timeout does nothing, and only onClose leaves the
                // splash.
                if (!admobLoaded){
					HfAds.stopAdmob();
					startActivity(new Intent(SplashActivity.this,MainActivity.class));
					finish();
				}
            }
        };
		HfAds.init(this, new HfAds.OnAdmob() {
				
            @Override
            public void onLoad() {
				admobLoaded = true;
            }

            @Override
            public void onClose() {
				startActivity(new Intent(SplashActivity.this,MainActivity.class));
				finish();
            }

            @Override
            public void onNetwork() {
				// Removing first means a second onNetwork restarts the 3-second wait instead of
				// adding another pending timeout.
				handler.removeCallbacks(timeout);
				handler.postDelayed(timeout,3000);
            }
        });

    }

    /**
     * Back is ignored so the splash can only end through the ad or the timeout path.
     */
    @Override
    public void onBackPressed() {}

    
    @Override
    protected void onResume() {
		HfAds.resumeAdmob();
		handler.postDelayed(timeout,15000);
        super.onResume();
    }


    @Override
    protected void onPause() {
		HfAds.stopAdmob();
		// Without this, the timeout could start MainActivity while the splash is not in the
		// foreground.
		handler.removeCallbacks(timeout);
        super.onPause();
    }

}
