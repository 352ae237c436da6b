/*
 * Stand-in for the GifProgressBar library (not served by any registry here): its GifView, built on
 * the platform's ImageView, which shows the image it is given.
 */
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
