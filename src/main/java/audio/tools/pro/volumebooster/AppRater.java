/*
 * Shows a rating prompt at most once per AppRater instance and lets the user opt out for good.
 * doRate keeps a launch counter and a prompt time in the private "apprater" preferences. Both
 * thresholds are zero, so any call that passes the opt-out check shows the dialog. The store
 * button in showRateDialog writes the same "dontshowagain" flag that doRate checks first.
 */
package audio.tools.pro.volumebooster;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AppRater {
    private final static int DAYS_UNTIL_PROMPT = 0;
    private final static int LAUNCHES_UNTIL_PROMPT = 0;

    /**
     * Cleared after the first prompt, so later doRate calls on this instance return true without
     * reading or writing preferences.
     */
    private Boolean showDialog = true;
    
    private Context context;
    
    private SharedPreferences prefs;
    
    public AppRater(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when it has just shown the dialog, and true when it showed nothing.
     */
    public Boolean doRate() {
    	if(!showDialog || prefs.getBoolean("dontshowagain", false)) {
    		return true;
    	}
        
        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // commit writes synchronously, so the new count is stored before any dialog appears.
        editor.commit();

        // The threshold is zero and the count here is at least 1, so this branch is never taken,
        // and the launch check below always passes.
        if (LAUNCHES_UNTIL_PROMPT > launch_count) {
            return false;
        }

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // With DAYS_UNTIL_PROMPT at 0 the delay adds 0 ms. The condition holds whenever the
            // clock is at or past the stored time, which is 0 before the first prompt.
            if (System.currentTimeMillis() >= date_firstLaunch + 
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(editor);
            	// show does not block, so this stores the time the prompt was opened, not the time
            	// it was answered.
            	editor.putLong("date_firstlaunch", System.currentTimeMillis());
            	editor.commit();
            	showDialog = false;
            	return false;
            }
        }
        
        return true;
    }

    public void showRateDialog(SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog);

 
        Button iloveitButton  = (Button) dialog.findViewById(R.id.i_love_it);
        iloveitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                try {
                    // The market URI opens the store page for this app's own package name.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No store app: the opt-out below is still saved.
                }
            	SharedPreferences.Editor editor = prefs.edit();
            	editor.putBoolean("dontshowagain", true);
            	editor.commit();
                dialog.dismiss();
			}
		});        
        
        Button maybeLaterButton = (Button) dialog.findViewById(R.id.maybe_later);
        // Only dismisses, so the opt-out flag stays false and a later AppRater instance will
        // prompt again.
        maybeLaterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                dialog.dismiss();
			}
		});
        final Button btnInstallApp = (Button) dialog.findViewById(R.id.another_cool_app_btn);
		btnInstallApp.setVisibility(View.GONE);

        dialog.show();
    }

}
