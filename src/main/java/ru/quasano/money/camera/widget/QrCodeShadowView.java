/*
 * Draws a dimmed overlay with a clear rectangular window for QR scanning, plus a thin frame and
 * four L-shaped corner brackets. initialize() must come first: it stores the window's size and
 * top, builds the scan gradient bitmaps, attaches listeners and enters the scanning state;
 * onMeasure then lays four shadow strips around the window. While scanning, an endless AnimatorSet
 * sweeps the gradient down and up inside the window; the active or inactive state instead plays a
 * one-shot set that pushes the brackets out, pulls them back and grows an icon. Animators only
 * change fields and call invalidate(); onDraw reads those fields.
 */
package ru.quasano.money.camera.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.evtatia.sdk.gui.gui.AttrRes2;
import ru.evtatia.sdk.gui.gui.ColorRes2;
import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;

public class QrCodeShadowView
        extends View implements Animator.AnimatorListener {

    /**
     * Field initializers run after the View super constructor returns, so getContext() is already
     * set here.
     */
    private final int activeColor = ContextCompat.getColor(getContext(), ColorRes2.stateActive);
    private final int warningColor = ContextCompat.getColor(getContext(), ColorRes2.stateInactive);

    private final Paint backgroundPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Paint iconPaint = new Paint();

    private final RectF topRect = new RectF();
    private final RectF leftRect = new RectF();
    private final RectF rightRect = new RectF();
    private final RectF bottomRect = new RectF();
    private final RectF qrRect = new RectF();
    private final RectF innerRect = new RectF();
    /**
     * Rewritten by updateScanClip before each scan draw to choose which bitmap rows appear and
     * where.
     */
    private final Rect scanSourceRect = new Rect();
    private final RectF scanDestRect = new RectF();

    private final RectF iconRect = new RectF();

    private final Path cornerPath = new Path();

    /**
     * Holds the scan band's top y and which of the two bitmaps to draw; written by the scan
     * animators, read by onDraw.
     */
    @NonNull
    final ShadowState shadowState = new ShadowState();
    /**
     * -1 matches none of the ShadowState constants, so the first setStateWithCallback call, made
     * from initialize, is never skipped by the equality check.
     */
    private int state = -1;

    @NonNull
    final AnimatorSet scanAnimator = new AnimatorSet();
    @NonNull
    private final AnimatorSet stateAnimator = new AnimatorSet();

    private float qrWidth;
    private float qrHeight;
    private float qrTop;
    private float qrBottom;
    /**
     * Height of the scan gradient band, 30% of qrHeight.
     */
    private float shadowHeight;

    private Bitmap scanBitmap;
    private Bitmap flippedScanBitmap;

    /**
     * Extra outward push of the corner brackets in pixels: 0 at rest, raised to animationDistance
     * and back by the state animators.
     */
    float animatedOffset;

    @Nullable
    private AnimationEndCallback animationEndCallback;

    private final int strokeInset;
    private final int cornerLength;
    private final float minIconSize;
    private final float maxIconSize;
    private final float animationDistance;

    private int scanningBorderColor;

    public QrCodeShadowView(@NonNull Context context) {
        this(context, null);
    }

    public QrCodeShadowView(@NonNull Context context,
                            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrCodeShadowView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(ContextCompat.getColor(context, ColorRes2.shadowBackground));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ContextExtensions.dpToPx(context, 1f));
        strokePaint.setColor(ContextExtensions.resolveColor(context, AttrRes2.frameStroke));
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(ContextExtensions.dpToPx(context, 4f));


        iconPaint.setAntiAlias(true);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(ContextExtensions.dpToPx(context, 6f));
        iconPaint.setStrokeJoin(Paint.Join.ROUND);
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setPathEffect(new CornerPathEffect(5));

        // Converted from dp once so sizes follow screen density: 30 dp bracket arms, an icon
        // growing from 20 to 30 dp, and a 10 dp bracket push.
        strokeInset = (int) ContextExtensions.dpToPx(getContext(), 4f);
        cornerLength = (int) ContextExtensions.dpToPx(getContext(), 30f);
        minIconSize = ContextExtensions.dpToPx(getContext(), 20f);
        maxIconSize = ContextExtensions.dpToPx(getContext(), 30f);
        animationDistance = ContextExtensions.dpToPx(getContext(), 10f);
        scanningBorderColor = ContextExtensions.resolveColor(context, AttrRes2.scanningBorder);
    }

    /**
     * Read only in drawCornerBrackets; this setter does not invalidate, so the color shows at the
     * next redraw.
     */
    public void setScanningBorderColor(int scanningBorderColor) {
        this.scanningBorderColor = scanningBorderColor;
    }

    public void setState(int state) {
        setStateWithCallback(state, null);
    }

    public void setStateWithCallback(int state, @Nullable AnimationEndCallback listener) {
        // Repeating the current state returns here, and the listener passed in is neither stored
        // nor called.
        if (this.state == state) {
            return;
        }

        // Cancelling comes before the callback is stored because cancelling stateAnimator runs
        // onAnimationCancel, which clears animationEndCallback and would otherwise erase the new
        // listener.
        stateAnimator.cancel();
        scanAnimator.cancel();

        this.state = state;
        this.animationEndCallback = listener;

        // A value outside the three constants only stops the animations; onDraw then draws shadow
        // and brackets without band or icon, and the bracket paint keeps its last color.
        if (this.state == ShadowState.STATE_SCANNING) {
            startScanAnimation();
        } else if (this.state == ShadowState.STATE_ACTIVE || this.state == ShadowState.STATE_INACTIVE) {
            startActiveAnimations();
        }
    }

    /**
     * onMeasure and startScanAnimation read the values stored here, so the window rects reflect
     * them only after a measure pass that follows this call.
     */
    public void initialize(float qrWidth, float qrHeight, int qrTop) {
        this.qrTop = qrTop;
        this.qrWidth = qrWidth;
        this.qrHeight = qrHeight;

        // Example: qrHeight 600 and qrTop 200 give a 180 px band and qrBottom 800. Both bitmap
        // sizes are cast to int, so qrWidth and this band must each be at least one pixel for
        // Bitmap.createBitmap to succeed.
        shadowHeight = 0.3f * qrHeight;
        qrBottom = qrTop + qrHeight;

        scanBitmap = createScanGradientBitmap(qrWidth, shadowHeight);
        flippedScanBitmap = flipBitmapVertically(scanBitmap);

        shadowState.drawFlipped = false;
        // Starting value only; the scan-down animator started below replaces it on its first
        // update.
        shadowState.scanPosition = (int) (qrTop + shadowHeight);

        // Infinite scan animator
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            // AnimatorSet calls onAnimationEnd after onAnimationCancel as well; this flag keeps a
            // cancel from restarting the loop.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    scanAnimator.start();
                }
            }
        });

        // State animator
        stateAnimator.addListener(this);

        setStateWithCallback(ShadowState.STATE_SCANNING, null);
    }

    @NonNull
    public RectF getQrRect() {
        // Returns a copy so callers cannot move the view's window; its values are meaningful only
        // after onMeasure has run.
        return new RectF(qrRect);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        drawShadowRect(canvas, topRect);
        drawShadowRect(canvas, leftRect);
        drawShadowRect(canvas, rightRect);
        drawShadowRect(canvas, bottomRect);
        drawCornerBrackets(canvas);

        if (state == ShadowState.STATE_SCANNING) {
            drawScanBitmap(canvas);
        } else if (state == ShadowState.STATE_INACTIVE || state == ShadowState.STATE_ACTIVE) {
            drawStateIcon(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: a 1080 px wide view with qrWidth 600 gives 240 px side strips and a right strip
        // from 840; the window is centred horizontally but placed vertically at qrTop.
        float leftRight = (widthSize - qrWidth) / 2f;     // Size of side non-transparent areas in pixels
        float rightLeft = widthSize - leftRight;      // Offset of right area in pixels

        topRect.set(0, 0, widthSize, qrTop);
        leftRect.set(0, qrTop, leftRight, qrBottom);
        rightRect.set(rightLeft, qrTop, widthSize, qrBottom);
        bottomRect.set(0, qrBottom, widthSize, heightSize);
        qrRect.set(leftRight, qrTop, rightLeft, qrBottom);

        // Negative half stroke width, so the arithmetic below shrinks qrRect by half a stroke on
        // each side and the scan band stays inside the frame line.
        final float pixelOffset = -strokePaint.getStrokeWidth() / 2f;
        innerRect.set(
                qrRect.left - pixelOffset,
                qrRect.top - pixelOffset,
                qrRect.right + pixelOffset,
                qrRect.bottom + pixelOffset
        );
    }

    private void drawShadowRect(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, backgroundPaint);
    }

    private void drawScanBitmap(@NonNull Canvas canvas) {
        updateScanClip();

        // The flipped copy is used while the band moves up, so the SCAN_GRADIENT_END edge always
        // leads the sweep.
        Bitmap bitmap = shadowState.drawFlipped ?
                flippedScanBitmap : scanBitmap;

        canvas.drawBitmap(bitmap,
                scanSourceRect, scanDestRect, null
        );
    }

    private void drawStateIcon(@NonNull Canvas canvas) {
        if (state == ShadowState.STATE_ACTIVE) {
            iconPaint.setColor(activeColor);

            // leftRect.right + qrWidth / 2 is the window's horizontal middle; these two diagonals
            // across iconRect, centred there, form an X.
            canvas.drawLine(leftRect.right + qrWidth / 2 - iconRect.width() / 2, qrTop + qrHeight / 2 - iconRect.height() / 2,
                    leftRect.right + qrWidth / 2 + iconRect.width() / 2, qrTop + qrHeight / 2 + iconRect.height() / 2,
                    iconPaint);
            canvas.drawLine(leftRect.right + qrWidth / 2 - iconRect.width() / 2, qrTop + qrHeight / 2 + iconRect.height() / 2,
                    leftRect.right + qrWidth / 2 + iconRect.width() / 2, qrTop + qrHeight / 2 - iconRect.height() / 2,
                    iconPaint);
        } else if (state == ShadowState.STATE_INACTIVE) {
            iconPaint.setColor(warningColor);

            // Two segments form a tick: from the left edge just below centre down to the bottom a
            // third of the way across, then up to the right edge 30% of the icon height above
            // centre.
            canvas.drawLine(leftRect.right + qrWidth / 2 - iconRect.width() / 2, qrTop + qrHeight / 2 + iconRect.height() * 0.05f,
                    leftRect.right + qrWidth / 2 - iconRect.width() / 6, qrTop + qrHeight / 2 + iconRect.height() / 2,
                    iconPaint);
            canvas.drawLine(leftRect.right + qrWidth / 2 - iconRect.width() / 6, qrTop + qrHeight / 2 + iconRect.height() / 2,
                    leftRect.right + qrWidth / 2 + iconRect.width() / 2, qrTop + qrHeight / 2 - iconRect.height() * 0.3f,
                    iconPaint);
        }
    }

    /**
     * Trims bitmap rows that would fall outside innerRect. Example with innerRect.top 201 and a
     * 180 px band at scanPosition 100: source rows 101 to 180 are drawn into 201 to 280.
     */
    private void updateScanClip() {
        if (shadowState.scanPosition < innerRect.top) {
            scanSourceRect.set(0, (int) (innerRect.top - shadowState.scanPosition), (int) qrWidth, (int) shadowHeight);
            scanDestRect.set(innerRect.left, innerRect.top, innerRect.right, shadowState.scanPosition + shadowHeight);
        } else if (shadowState.scanPosition + shadowHeight > innerRect.bottom) {
            scanSourceRect.set(0, 0, (int) qrWidth, (int) (innerRect.bottom - shadowState.scanPosition));
            scanDestRect.set(innerRect.left, shadowState.scanPosition, innerRect.right, innerRect.bottom);
        } else {
            // The source spans the full bitmap width while the destination spans innerRect, so the
            // band is scaled horizontally by one stroke width.
            scanSourceRect.set(0, 0, (int) qrWidth, (int) shadowHeight);
            scanDestRect.set(innerRect.left, shadowState.scanPosition, innerRect.right, shadowState.scanPosition + shadowHeight);
        }
    }

    private void drawCornerBrackets(@NonNull Canvas canvas) {
        canvas.drawRect(qrRect, strokePaint);

        // With a 4 dp inset and 1 dp stroke the brackets sit 1.5 dp outside qrRect at rest, plus
        // animatedOffset during a state change.
        final float offset = strokeInset / 2f + animatedOffset - strokePaint.getStrokeWidth() / 2f;

        cornerPath.reset();
        // Each bracket starts cornerLength from its corner, runs to the corner and turns, giving
        // four L shapes with arms cornerLength long.
        cornerPath.moveTo(qrRect.left - offset, qrRect.top - offset + cornerLength);
        cornerPath.rLineTo(0, -cornerLength);
        cornerPath.rLineTo(cornerLength, 0);

        cornerPath.moveTo(qrRect.right + offset - cornerLength, qrRect.top - offset);
        cornerPath.rLineTo(cornerLength, 0);
        cornerPath.rLineTo(0, cornerLength);

        cornerPath.moveTo(qrRect.right + offset, qrRect.bottom + offset - cornerLength);
        cornerPath.rLineTo(0, cornerLength);
        cornerPath.rLineTo(-cornerLength, 0);

        cornerPath.moveTo(qrRect.left - offset + cornerLength, qrRect.bottom + offset);
        cornerPath.rLineTo(-cornerLength, 0);
        cornerPath.rLineTo(0, -cornerLength);

        // For any other state the paint keeps the color of the last drawn state.
        if (state == ShadowState.STATE_SCANNING) {
            cornerPaint.setColor(scanningBorderColor);
        } else if (state == ShadowState.STATE_ACTIVE) {
            cornerPaint.setColor(activeColor);
        } else if (state == ShadowState.STATE_INACTIVE) {
            cornerPaint.setColor(warningColor);
        }
        canvas.drawPath(cornerPath, cornerPaint);
    }

    @Override
    public void onAnimationStart(@Nullable Animator animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animator animation) {
        if (animationEndCallback != null) {
            animationEndCallback.onComplete();
            animationEndCallback = null;
        }
    }

    @Override
    public void onAnimationCancel(@Nullable Animator animation) {
        // Snaps the brackets back to rest when a state transition is interrupted.
        animatedOffset = 0;
        animationEndCallback = null;
    }

    @Override
    public void onAnimationRepeat(@Nullable Animator animation) {
    }

    @NonNull
    private static Bitmap createScanGradientBitmap(float width, float height) {
        // The shader spans exactly the bitmap height, running from SCAN_GRADIENT_START at the top
        // row to SCAN_GRADIENT_END at the bottom row.
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint();
        p.setDither(true);
        p.setShader(
                new LinearGradient(0, 0, 0, canvas.getHeight(),
                        ShadowState.SCAN_GRADIENT_START, ShadowState.SCAN_GRADIENT_END,
                        Shader.TileMode.CLAMP)
        );
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), p);
        return bitmap;
    }

    @NonNull
    private Bitmap flipBitmapVertically(@NonNull Bitmap src) {
        Matrix matrix = new Matrix();
        // A negative y scale mirrors top and bottom; createBitmap applies it to produce a
        // same-sized copy with the gradient reversed.
        matrix.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(scanBitmap, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @NonNull
    private ValueAnimator createScanUpAnimator(float start, float end) {
        // Runs from end back to start, from qrBottom up to qrTop minus the band height, reversing
        // the down pass.
        ValueAnimator animator = ValueAnimator
                .ofFloat(end, start).setDuration(1500L);
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Set at start so the flipped bitmap is used from the first upward frame.
                        shadowState.drawFlipped = true;
                    }
                });
        animator.addUpdateListener(this::onScanUpUpdate);
        return animator;
    }

    @NonNull
    private ValueAnimator createScanDownAnimator(float start, float end) {
        ValueAnimator animator = ValueAnimator
                .ofFloat(start, end).setDuration(1500L);
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        shadowState.drawFlipped = false;
                    }
                });
        animator.addUpdateListener(this::onScanDownUpdate);
        return animator;
    }

    @NonNull
    private ValueAnimator createOffsetAnimator(float offset) {
        ValueAnimator animator = ValueAnimator
                .ofFloat(0, offset).setDuration(300L);
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animatedOffset = 0;
                    }
                });
        animator.addUpdateListener(this::onExpandOffsetUpdate);
        return animator;
    }

    @NonNull
    private ValueAnimator createFadeOutAnimator(float offset) {
        ValueAnimator animator = ValueAnimator
                .ofFloat(offset, 0f).setDuration(200L);
        // The 400 ms delay begins after the 300 ms expand ends, so the two animators writing
        // animatedOffset never overlap; brackets return to rest between 400 and 600 ms.
        animator.setStartDelay(400L);
        animator.addUpdateListener(this::onFadeOffsetUpdate);
        return animator;
    }

    @NonNull
    private ValueAnimator createIconAnimator() {
        // Reset at once so the icon is drawn at minIconSize throughout the delay before it grows.
        iconRect.set(0, 0, minIconSize, minIconSize);
        ValueAnimator animator = ValueAnimator
                .ofFloat(minIconSize, maxIconSize).setDuration(200L);
        animator.setStartDelay(400L);
        animator.addUpdateListener(this::onIconSizeUpdate);
        return animator;
    }

    private void onFadeOffsetUpdate(ValueAnimator animation) {
        animatedOffset = (Float) animation.getAnimatedValue();
        invalidate();
    }

    private void onIconSizeUpdate(ValueAnimator animation) {
        // Width and height follow the same value, keeping the icon square.
        iconRect.set(0, 0, (float) animation.getAnimatedValue(), (float) animation.getAnimatedValue());
        invalidate();
    }

    private void onScanDownUpdate(ValueAnimator animation) {
        shadowState.scanPosition = (Float) animation.getAnimatedValue();
        invalidate();
    }


    private void onScanUpUpdate(ValueAnimator animation) {
        shadowState.scanPosition = (Float) animation.getAnimatedValue();
        invalidate();
    }

    private void onExpandOffsetUpdate(ValueAnimator animation) {
        animatedOffset = (Float) animation.getAnimatedValue();
        invalidate();
    }

    private void startActiveAnimations() {
        ValueAnimator offsetAnimator = createOffsetAnimator(animationDistance);
        ValueAnimator fadeOutAnimator = createFadeOutAnimator(animationDistance);
        ValueAnimator iconAnimator = createIconAnimator();
        // All three start together; their delays make the set last 600 ms, after which
        // onAnimationEnd fires the stored callback.
        stateAnimator.play(offsetAnimator).with(fadeOutAnimator).with(iconAnimator);
        stateAnimator.start();
    }

    private void startScanAnimation() {
        // The band starts fully above the window and ends fully below it. Example: qrTop 200,
        // qrBottom 800 and a 180 px band give a sweep from 20 to 800.
        final float scanStart = qrTop - scanBitmap.getHeight();
        final float scanEnd = qrBottom;
        ValueAnimator scanDownAnimator = createScanDownAnimator(scanStart, scanEnd);
        ValueAnimator scanUpAnimator = createScanUpAnimator(scanStart, scanEnd);
        // Down then up at 1500 ms each; the listener from initialize restarts the pair, so one
        // cycle takes 3000 ms.
        scanAnimator.playSequentially(scanDownAnimator, scanUpAnimator);
        scanAnimator.start();
    }

    public interface AnimationEndCallback {

        void onComplete();
    }

    /**
     * State codes and gradient color ints, plus the scan position and flip flag shared by
     * animators and drawing.
     */
    private static final class ShadowState {
        static final int STATE_SCANNING = 0;
        static final int STATE_ACTIVE = 1;
        static final int STATE_INACTIVE = 2;
        static final int SCAN_GRADIENT_START = 0x00ffffff;
        static final int SCAN_GRADIENT_END = 0xffffffff;

        /**
         * Top y of the scan band in view coordinates.
         */
        float scanPosition;
        boolean drawFlipped;

        ShadowState() {
        }
    }
}
