/*
 * Turns drag gestures into a rotating pointer image that reports a level on a 0..1000 scale. Each
 * touch becomes an angle around the view centre. Each move whose angle changed steps the dial 3
 * degrees in that direction within ±121 degrees, then redraws and notifies the listener.
 * setProgress goes the other way, from level to angle, without notifying.
 */
package audio.tools.pro.volumebooster;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PotentiometerView extends ImageView {
	
	private float angle = 0.0f;

	private PotentiometerListener listener;

	private float theta_old = 0f;
	
	public interface PotentiometerListener {
		void onPotentiometerChanged(int progress);
	}

	public PotentiometerView(Context context) {
		super(context);
		initialize();
	}

	public PotentiometerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public PotentiometerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public void setPotentiometerListener(PotentiometerListener potentiometerListener) {
		listener = potentiometerListener;
	}

	/**
	 * Returns the angle of the touch point about the view centre in degrees, 0..360. Because y
	 * grows downward, larger values run clockwise. 57.29578 converts radians to degrees.
	 */
	private float getTheta(float x, float y) {
		// Get the Center.
		float sx = x - (getWidth() / 2.0f);
		float sy = y - (getHeight() / 2.0f);
		// Normalize the vector and compute the angle.
		float length = (float) Math.sqrt(sx * sx + sy * sy);
		float nx = sx / length;
		float ny = sy / length;
		float ath = (float) Math.atan2(ny, nx);
		float a = ath * 57.29578f;
		// Corrects the angle.
		return ((a < 0.0f) ? (a + 360.0f) : a);
	}

	public void initialize() {
		setImageResource(R.drawable.pointer);
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the first pointer's position is used.
				float x = event.getX(0);
				float y = event.getY(0);
				float theta = getTheta(x, y);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					theta_old = theta;
					break;
				case MotionEvent.ACTION_MOVE:
					// Example: an old angle of 350 and a new one of 10 give -340, which is
					// corrected to +20, a clockwise step.
					float delta_theta = theta - theta_old;
					// A move across the zero-degree line turns the short way round.
					if(delta_theta > 180.0f) {
						delta_theta -= 360.0f;
					} else if(delta_theta < -180.0f) {
						delta_theta += 360.0f;
					}
					theta_old = theta;
					// A move with no turn, or a touch at the centre (NaN), leaves the dial alone.
					if(delta_theta == 0 || Float.isNaN(delta_theta)) {
						break;
					}
					// Only the sign counts: each move turns exactly 3 degrees, however far the
					// finger travelled.
					int dir = (delta_theta > 0) ? 1 : -1;
					float newAngle = angle + dir * 3;
					
					// A step past either bound is dropped, with no redraw and no notification.
					if(-121.0f <= newAngle && 121.0f >= newAngle) {
						angle = newAngle;
						invalidate();
						notifyListener(angle);
					} 
					break;
				default:
					break;
				}
				// Consumes every event, so further move events keep arriving.
				return true;
			}
		});
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	private void notifyListener(float angle) {
		if (listener != null) {
			// Example: angle 0 gives 500. The bounds of -121 and 121 degrees map to -4 and 1004.
			int progress = (int) ((120.0f + angle) * 4.17f);
			listener.onPotentiometerChanged(progress);
		}
	}

	@Override
	protected void onDraw(Canvas c) {
		// Rotates the canvas about the centre before the image is drawn, so the pointer appears
		// turned by angle.
		c.rotate(angle, getWidth() / 2, getHeight() / 2);
		super.onDraw(c);
	}

	public void setProgress(int progress) {
		// Inverse of notifyListener: 1000 gives about 119.8 degrees and 0 gives -120. The listener
		// is not called.
		angle = progress / 4.17f - 120.0f;
		invalidate();
	}

}
