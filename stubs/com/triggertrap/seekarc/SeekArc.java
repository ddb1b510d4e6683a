// Stand-in for the SeekArc library's view (com.triggertrap.seekarc), which no registry serves: a ring that fills
// clockwise from its top in proportion to progress / max. The layout may give android:max and android:progress
// (max defaults to 100).
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws no thumb and handles no touch, so only setProgress moves it, unlike the library's SeekArc,
 * which the user drags.
 */
public class SeekArc extends View {
  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF arcBounds = new RectF();
  private int max = 100;
  private int progress;

  public SeekArc(@NonNull Context context) {
    this(context, null);
  }

  public SeekArc(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SeekArc(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float stroke = 4 * context.getResources().getDisplayMetrics().density;
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(stroke);
    trackPaint.setColor(Color.rgb(0x55, 0x55, 0x55));
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(stroke);
    progressPaint.setColor(Color.WHITE);
    if (attrs != null) {
      // Reads max and progress from the android namespace, unlike the library, which takes them
      // from its own attributes.
      max = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "max", max));
      progress = attrs.getAttributeIntValue(ANDROID_NS, "progress", 0);
    }
  }

  public int getProgress() {
    return progress;
  }

  /** Kept within 0..max. */
  public void setProgress(int progress) {
    this.progress = Math.max(0, Math.min(max, progress));
    invalidate();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    float inset = trackPaint.getStrokeWidth() / 2;
    float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
    float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset;
    float radius = Math.min(width, height) / 2;
    if (radius <= 0) {
      return;
    }
    float cx = getPaddingLeft() + inset + width / 2;
    float cy = getPaddingTop() + inset + height / 2;
    arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
    canvas.drawArc(arcBounds, -90, 360f * progress / max, false, progressPaint);
  }
}
