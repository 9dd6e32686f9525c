/*
 * A TextView that, if its layout sets the typeface attribute, loads that asset path as its font
 * when built; otherwise it keeps the default.
 */
package audio.tools.pro.volumebooster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefacedTextView extends TextView {

	// The layout attribute "typeface" names a font file under assets/.
	public TypefacedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
		String typeface = values.getString(R.styleable.TypefacedTextView_typeface);
		// The name is read out before recycle, after which the TypedArray must not be touched.
		values.recycle();
		if(typeface != null) {
			setTypeface(Typeface.createFromAsset(context.getAssets(), typeface));
		}
	}

}
