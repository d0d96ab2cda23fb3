/*
 * A leading-margin span that reserves indent + 16 pixels on every line and paints a filled round
 * bullet, only on the line where the span starts. Hardware-accelerated canvases draw a lazily
 * built Path, shared by all instances, after translating the canvas. Other canvases call
 * drawCircle directly. The paint's original style is restored afterwards.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bullet-пункт списка с кружком.
 */
public class CircleBulletSpan implements LeadingMarginSpan {

    /**
     * Static and built once under the class lock, so all instances and threads reuse a single
     * Path.
     */
    @Nullable
    private static Path circlePath;
    private final int indent;

    public CircleBulletSpan(int indent) {
        this.indent = indent;
    }

    @Override
    public void drawLeadingMargin(@NonNull Canvas c, @NonNull Paint p, int x, int dir, int top,
                                  int baseline, int bottom, @NonNull CharSequence text, int start, int end, boolean first, @NonNull Layout layout) {
        // Called for every line the span covers. Comparing the span start with the line start
        // limits the bullet to the first line. The cast requires the text to be Spanned.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            p.setStyle(Paint.Style.FILL);
            if (c.isHardwareAccelerated()) {
                synchronized (CircleBulletSpan.class) {
                    if (circlePath == null) {
                        circlePath = new Path();
                        circlePath.addCircle(4f, -4f, 9.6f, Path.Direction.CW);
                    }
                }
                c.save();
                // For x=0, dir=1, top=0, bottom=40 the origin is (8, 20), so the path's centre (4,
                // -4) lands at (12, 16), the same centre the software branch computes. The
                // software branch uses radius 8 and this path uses 9.6.
                c.translate(x + dir * 8, (top + bottom) / 2f);
                c.drawPath(circlePath, p);
                c.restore();
            } else {
                c.drawCircle(x + dir * 8 + 4f, (top + bottom) / 2f - 4f, 8f, p);
            }
            // The Paint is shared with text drawing, so its style goes back to what it was before
            // the FILL switch.
            p.setStyle(style);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The same for first and later lines. For example, indent 24 gives a 40 px margin.
        return indent + 16;
    }
}
