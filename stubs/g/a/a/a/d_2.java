/*
 * Stand-in for the zoom attacher of an image-zoom library that is not served here. Its
 * constructor makes a double tap on the ImageView enlarge the image, and the next double tap
 * restore it.
 */
package g.a.a.a;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class d_2 {

    public d_2(final ImageView imageView) {
        final GestureDetector detector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float scale = imageView.getScaleX() > 1f ? 1f : 2f;
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                        return true;
                    }
                });
        imageView.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
    }
}
