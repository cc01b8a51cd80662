/*
 * A two-thumb range bar drawn on a Canvas that maps the thumbs' pixel positions to a lower and an
 * upper integer on a 60-unit scale. onSizeChanged fixes the track rectangle, the thumb start
 * positions and the pixels-per-unit divisor that drawing and value conversion depend on. A press
 * picks the nearer thumb in onTouchEvent, and later move, up and cancel events go to
 * actionOperations, which clamps that thumb and asks for a redraw. onDraw paints the track,
 * thumbs, fill and a label from getmGraduation, which also reports the pair to any listener. mLeft
 * and thumbRightLeft are the shared state behind all of it.
 */
package com.ixvera.chebake.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SingleSeekBar2 extends View {

    /**
     * Constant pixel offset serving as the track's top edge and as the left thumb's starting x.
     */
    private static final int mTop = 10;
    private int viewWidth;
    /**
     * Pixel height that onMeasure imposes when the parent does not fix one; replaced by the real
     * height in onSizeChanged.
     */
    private int viewHeight = 50;
    private int bgHeight = 12;
    private int thumbHeight = 20;//thumb高
    private int thumbWidth = 14;//thumb宽

    private int mLeft;//当前左边的坐标
    /**
     * Pixel x of the right thumb's left edge, read by drawing, hit testing and value conversion
     * alongside mLeft.
     */
    private int thumbRightLeft;

    private int downX;//上次按下点X坐标
    /**
     * Holds ThumbType.THUMB_LEFT or THUMB_RIGHT; written on press, read on every later event of
     * the gesture.
     */
    private int mType = 0;//当前点击的是左边还是右边按钮,默认为左边

    private int range = 60;  //滚动范围
    /**
     * Pixels per unit; for a 1080 px view this is 18.
     */
    private int mGraduation;// 进度条上指代的数字值大小,viewWidth/range
    private RectF bgRectF;
    private String text;
    private int textLeft;

    private OnRangeChangedListener onRangeChangedListener;

    public interface OnRangeChangedListener {
        void onRangeChanged(int lowerValue, int higherValue);
    }

    public SingleSeekBar2(Context context) {
        this(context, null);
    }

    public SingleSeekBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleSeekBar2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureMode = MeasureSpec.getMode(heightMeasureSpec);

        // A height left open by the parent becomes exactly 50 raw pixels, since COMPLEX_UNIT_PX
        // does no density scaling; an EXACTLY height is kept as given.
        if (measureMode == MeasureSpec.AT_MOST || measureMode == MeasureSpec.UNSPECIFIED) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, viewHeight, getContext().getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;

        // Each size change resets the thumbs to x 10 and x 40; with 18 px per unit these read 0
        // and 2.
        mLeft = 0 + mTop;
        thumbRightLeft = mLeft * 4;
        // Integer division, floored at 1 so a view narrower than 60 px still gives a usable
        // divisor. Example: width 1080 gives 18 px per unit.
        mGraduation = Math.max(1, viewWidth / range);
        bgRectF = new RectF(0, mTop, viewWidth, mTop + bgHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill and label are painted after the thumbs, so they appear over them where they
        // overlap.
        drawRoundBg(canvas);
        drawLeftThumb(canvas);
        drawRightThumb(canvas);
        drawProgressBg(canvas);
        drawText(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touch x is taken in view-local coordinates, the same space as the thumb positions.
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                // Which thumb moves is decided only here, once per press.
                mType = judgeIsLeftOrRightThumb(downX);
                break;
            case MotionEvent.ACTION_MOVE:
                actionOperations((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                actionOperations((int) event.getX());
                break;
            default:
                break;
        }

        // Consuming every action keeps the whole gesture on this view.
        return true;
    }

    private void drawRoundBg(Canvas canvas) {
        Paint paint = initPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawRect(bgRectF, paint);
    }

    private void drawLeftThumb(Canvas canvas) {
        Paint paint = initPaint();
        paint.setStyle(Paint.Style.FILL);// 填充
        paint.setColor(Color.WHITE);// 画笔颜色
        // Vertical bounds centre the thumb on the track: 6 to 26 for a 12 px track at y 10.
        RectF oval = new RectF(mLeft, mTop + bgHeight / 2 - thumbHeight / 2, mLeft + thumbWidth, mTop + bgHeight / 2 + thumbHeight / 2);
        canvas.drawRoundRect(oval, 20.0f, 20.0f, paint);
    }

    private void drawRightThumb(Canvas canvas) {
        Paint paint = initPaint();
        paint.setStyle(Paint.Style.FILL);// 填充
        paint.setColor(Color.WHITE);// 画笔颜色
        RectF oval = new RectF(thumbRightLeft, mTop + bgHeight / 2 - thumbHeight / 2, thumbRightLeft + thumbWidth, mTop + bgHeight / 2 + thumbHeight / 2);
        canvas.drawRoundRect(oval, 20.0f, 20.0f, paint);
    }

    private void drawProgressBg(Canvas canvas) {
        Paint paint = initPaint();
        paint.setStyle(Paint.Style.FILL);// 填充
        paint.setColor(Color.WHITE);// 画笔颜色
        //矩形起始点为左边的按钮的右边点，结束点为右边按钮的左边点
        RectF bRightRectF = new RectF(mLeft + thumbWidth, mTop, thumbRightLeft, mTop + bgHeight);
        canvas.drawRect(bRightRectF, paint);
    }

    private void drawText(Canvas canvas) {
        // Two calls to getmGraduation mean the listener runs twice per redraw with identical
        // values.
        text = getmGraduation()[0] + "—" + getmGraduation()[1];

        Paint paint = initPaint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20.0f);
        int width = (int) paint.measureText(text);   //得到text的长度
        // Label x is centred between the thumbs' left edges, then clamped to 0 and to the view
        // width minus the text width. Example: thumbs at 10 and 100 with text width 40 give
        // (100-10-40)/2+10 = 35.
        textLeft = (thumbRightLeft - mLeft - width) / 2 + mLeft;
        if (textLeft >= getWidth() - width) {
            //如果发现计算的左边坐标加上text的长度大于控件的宽度，强制向左偏移
            textLeft = (getWidth() - width);
        } else if (textLeft <= 0) {
            textLeft = 0;
        }
        // Fixed baseline at y 50, under the thumbs, which end at y 26.
        canvas.drawText(text, textLeft, 50.0f, paint);
    }

    public String getText() {
        return text;
    }

    /**
     * Returns a new Paint on each call, so no paint state carries between draw methods; each
     * caller sets its own colour.
     */
    private Paint initPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.RED);// 画笔颜色
        paint.setStrokeWidth(1f);// 画笔粗细
        paint.setShader(null);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        return paint;
    }

    /**
     * 判断当前手指落点离哪边按钮更近
     *
     * @param downX 按下位置的X轴坐标
     * @return 0 - 左键  1 - 右键
     */
    private int judgeIsLeftOrRightThumb(int downX) {
        // The right thumb wins only when strictly nearer. Example: thumbs at 10 and 40, press at
        // 20: 10-20 = -10, so the left thumb. A tie goes to the left thumb.
        int temp = Math.abs(mLeft - downX) - Math.abs(thumbRightLeft - downX);
        int j = 0;
        if (temp > 0) {
            j = 1;
        }
        return j;
    }

    /**
     * 触摸之后位置移动产生的计算及操作
     *
     * @param y 移动的X轴位置坐标
     */
    private void actionOperations(int y) {
        if (mType == ThumbType.THUMB_LEFT) { // 左键移动
            // The left thumb snaps to 0 within 7 px of the edge and is held at least 7 px before
            // the right thumb. Example: right thumb at 100, touch at 98 gives mLeft 93.
            if (y <= thumbWidth / 2) {
                mLeft = 0;
            } else if (y >= (thumbRightLeft - thumbWidth / 2)) {
                mLeft = thumbRightLeft - thumbWidth / 2;
            } else {
                mLeft = y;
            }
        } else if (mType == ThumbType.THUMB_RIGHT) {   // 右键移动
            // A touch at or left of half a thumb width past the left thumb holds the right thumb
            // there.
            if (y <= (mLeft + thumbWidth / 2)) {
                thumbRightLeft = mLeft + thumbWidth / 2;
            } else if (y >= (getWidth() - thumbWidth)) {
                thumbRightLeft = getWidth() - thumbWidth;
            } else if (thumbRightLeft <= mLeft) {
                mType = ThumbType.THUMB_LEFT;
                return;
            } else {
                thumbRightLeft = y;
            }
        }
        invalidateView();
    }

    /**
     * 重新绘制
     */
    private void invalidateView() {
        // Redraws directly on the UI thread, otherwise posts the request there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Runs a linear float animation from start to end over 200 ms after a 200 ms delay, once. Each
     * update multiplies the chosen thumb's current x by the animated value, or by 1 minus it when
     * end is less than start, and redraws, so each frame scales the position left by the one
     * before.
     */
    private void startAnimation(final int start, final int end) {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(start, end);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200L);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setStartDelay(200L);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                if (end >= start) {  //手指向右移动
                    if (mType == 0) {
                        mLeft = (int) (mLeft * value);
                    } else if (mType == 1) {
                        thumbRightLeft = (int) (thumbRightLeft * value);
                    }
                } else {   //手指向左移动
                    if (mType == 0) {
                        mLeft = (int) (mLeft * (1 - value));
                    } else if (mType == 1) {
                        thumbRightLeft = (int) (thumbRightLeft * (1 - value));
                    }
                }
                invalidateView();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    public int[] getmGraduation() {
        int[] arr = new int[2];
        // Integer division by the divisor from onSizeChanged. Example: 18 px per unit, mLeft 93
        // gives 5, thumbRightLeft 900 gives 50.
        int left = mLeft / mGraduation;
        int right = thumbRightLeft / mGraduation;
        // The left value is floored at 0 and the right value is capped at 61.
        if (left <= 0) left = 0;
        if (right >= 61) right = 61;
        arr[0] = left;
        arr[1] = right;
        // Logs at error level on every call, so at least once per redraw.
        Log.e(getClass().getSimpleName(), arr[0] + "----" + arr[1]);
        // The listener is called from drawing as well as after touches, since drawText calls this
        // method.
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(left, right);
        }
        return arr;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener) {
        // A null listener turns notifications off, because getmGraduation checks for null first.
        this.onRangeChangedListener = onRangeChangedListener;
    }

    /**
     * 当前是拖动左边按钮还是右边
     */
    private static class ThumbType {
        /**
         * Same 0 and 1 that judgeIsLeftOrRightThumb returns and that startAnimation compares
         * against directly.
         */
        private static final int THUMB_LEFT = 0;  //左边
        private static final int THUMB_RIGHT = 1; //右边
    }
}
