/*
 * Renders a MagicTextView and a LineView onto real bitmaps, with native graphics so actual pixels
 * are produced, and looks for exact colours. The outlined letter must show both its stroke and its
 * fill colour. The line view must paint its line colour only after it has two distinct end points.
 */
package com.mivelio.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The outlined letters and the matching lines of the quiz screens, drawn for real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizViewsDrawTest {

    /**
     * The colour the line view is expected to paint its line in.
     */
    private static final int LINE = Color.rgb(230, 81, 0);

    private static Bitmap draw(View view) {
        // An exact 100 by 100 measure and layout make every view draw at the same known size.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean has(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Colours must match exactly, and anti-aliased edge pixels are blends, so a colour
                // counts only where some pixel is fully painted with it.
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void magicTextViewDrawsItsStrokeAndLineViewItsLine() {
        Context context = RuntimeEnvironment.getApplication();
        MagicTextView letter = new MagicTextView(context);
        letter.setText("W");
        letter.setTextSize(TypedValue.COMPLEX_UNIT_PX, 80);
        letter.setTextColor(Color.WHITE);
        letter.setStroke(8f, Color.BLUE);
        Bitmap text = draw(letter);
        assertTrue(has(text, Color.BLUE));
        assertTrue(has(text, Color.WHITE));

        LineView line = new LineView(context);
        assertFalse(has(draw(line), LINE));
        line.setPointA(new PointF(10, 10));
        line.setPointB(new PointF(90, 90));
        line.draw();
        // The midpoint of a line from (10, 10) to (90, 90) is (50, 50).
        assertEquals(LINE, draw(line).getPixel(50, 50));
        line.setPointA(new PointF(0, 0));
        // A zero-length line at the origin must leave no pixel of the line colour.
        line.setPointB(new PointF(0, 0));
        assertFalse(has(draw(line), LINE));
    }
}
