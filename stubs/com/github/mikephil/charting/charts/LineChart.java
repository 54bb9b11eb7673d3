// Stand-in for MPAndroidChart's LineChart (not available from the registries here): a View that draws each data set as a scaled polyline with optional circles, a left/right axis grid, a legend and a tap marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private Description description = new Description();
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders = false;
    private int maxVisibleValueCount = 100;
    private int animationDurationX = 0;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private IMarker marker;
    private Highlight highlighted;
    private Entry highlightedEntry;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;
    private float downX, downY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        axisRight.setEnabled(true);
    }

    // ---- settings the app calls ----

    public void setNoDataText(String text) { noDataText = text == null ? "" : text; invalidate(); }
    public String getNoDataText() { return noDataText; }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }

    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }

    /** A null description hides the caption. */
    public void setDescription(Description description) { this.description = description; invalidate(); }
    public Description getDescription() { return description; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; invalidate(); }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; invalidate(); }

    /** Value labels are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; invalidate(); }
    public int getMaxVisibleValueCount() { return maxVisibleValueCount; }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }

    public void setData(LineData data) {
        this.data = data;
        highlightValue(null);
        invalidate();
    }

    public LineData getData() { return data; }

    public void setMarker(IMarker marker) { this.marker = marker; invalidate(); }
    public IMarker getMarker() { return marker; }

    /** The stand-in does not animate: it records the duration and redraws the full chart at once. */
    public void animateX(int durationMillis) {
        animationDurationX = durationMillis;
        invalidate();
    }

    public int getAnimationDurationX() { return animationDurationX; }

    /** Selects the entry nearest to h's x in its data set (null clears); the marker is drawn there. */
    public void highlightValue(Highlight h) {
        highlighted = null;
        highlightedEntry = null;
        if (h != null && data != null && h.getDataSetIndex() >= 0 && h.getDataSetIndex() < data.getDataSetCount()) {
            Entry best = null;
            for (Entry e : data.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
                if (best == null || Math.abs(e.getX() - h.getX()) < Math.abs(best.getX() - h.getX())) best = e;
            }
            if (best != null) {
                highlighted = h;
                highlightedEntry = best;
            }
        }
        invalidate();
    }

    public Highlight getHighlighted() { return highlighted; }

    // ---- touch: a tap selects the nearest point ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    Highlight h = nearest(event.getX(), event.getY());
                    boolean same = h != null && highlighted != null
                            && h.getDataSetIndex() == highlighted.getDataSetIndex() && h.getX() == highlighted.getX();
                    highlightValue(same ? null : h);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Highlight nearest(float px, float py) {
        if (!computeBounds()) return null;
        computeContent();
        Highlight best = null;
        float bestDist = 48 * dp();
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                float d = (float) Math.hypot(toPx(e.getX()) - px, toPy(e.getY()) - py);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) {
            if (!noDataText.isEmpty()) {
                setText(14, Color.rgb(247, 189, 51), Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        computeContent();

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, linePaint);
        }
        drawYAxis(canvas, axisLeft, content.left);
        drawYAxis(canvas, axisRight, content.right);
        drawXAxis(canvas);
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp());
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(content, linePaint);
        }

        int save = canvas.save();
        canvas.clipRect(content.left - 8 * dp(), content.top - 8 * dp(), content.right + 8 * dp(), content.bottom + 8 * dp());
        for (ILineDataSet set : data.getDataSets()) drawSet(canvas, set);
        canvas.restoreToCount(save);

        drawLegend(canvas);
        if (description != null && description.isEnabled() && !description.getText().isEmpty()) {
            setText(description.getTextSize(), description.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset() * dp(),
                    getHeight() - description.getYOffset() * dp(), textPaint);
        }
        drawMarker(canvas);
    }

    private void drawSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        int n = 0;
        float[] xs = new float[entries.size()], ys = new float[entries.size()];
        for (Entry e : entries) {
            if (!isFinite(e)) continue;
            xs[n] = toPx(e.getX());
            ys[n] = toPy(e.getY());
            n++;
        }
        if (n == 0) return;
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < n; i++) {
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(xs[i], ys[i - 1]);
                    path.lineTo(xs[i], ys[i]);
                    break;
                case CUBIC_BEZIER: {
                    // Catmull-Rom style: each control point follows the line through the neighbours.
                    int a = Math.max(0, i - 2), d = Math.min(n - 1, i + 1);
                    float k = 0.2f;
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[a]) * k, ys[i - 1] + (ys[i] - ys[a]) * k,
                            xs[i] - (xs[d] - xs[i - 1]) * k, ys[i] - (ys[d] - ys[i - 1]) * k, xs[i], ys[i]);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                    break;
                }
                default:
                    path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(xs[n - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getColor());
            linePaint.setAlpha(65);
            canvas.drawPath(fill, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * dp());
        canvas.drawPath(path, linePaint);

        boolean drawValues = data.getEntryCount() < maxVisibleValueCount;
        if (set.isDrawCirclesEnabled() || drawValues) {
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                if (!isFinite(e)) continue;
                float x = toPx(e.getX()), y = toPy(e.getY());
                float r = set.getCircleRadius() * dp();
                if (set.isDrawCirclesEnabled()) {
                    linePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, r, linePaint);
                    if (set.isDrawCircleHoleEnabled() && r > 2 * dp()) {
                        linePaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, r / 2f, linePaint);
                    }
                }
                if (drawValues) {
                    setText(9, set.getColor(), Paint.Align.CENTER);
                    canvas.drawText(format(e.getY()), x, y - r - 3 * dp(), textPaint);
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float atX) {
        if (!axis.isEnabled()) return;
        int n = axis.getLabelCount();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp());
        for (int i = 0; i < n; i++) {
            float value = yMin + (yMax - yMin) * i / (n - 1);
            float y = toPy(value);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                setText(axis.getTextSize(), axis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float gap = axis.getXOffset() * dp();
                canvas.drawText(format(value), left ? atX - gap : atX + gap, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getGridColor());
            canvas.drawLine(atX, content.top, atX, content.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float atY = top ? content.top : content.bottom;
        int n = xAxis.getLabelCount();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp());
        for (int i = 0; i < n; i++) {
            float value = xMin + (xMax - xMin) * i / (n - 1);
            float x = toPx(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                setText(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
                float gap = xAxis.getYOffset() * dp();
                canvas.drawText(format(value), x, top ? atY - gap : atY + gap + textPaint.getTextSize(), textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getGridColor());
            canvas.drawLine(content.left, atY, content.right, atY, linePaint);
        }
    }

    /** One coloured square and label per labelled data set, stacked or in a row at the aligned corner. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        setText(legend.getTextSize(), legend.getTextColor(), Paint.Align.LEFT);
        float box = textPaint.getTextSize() * 0.8f;
        float lineH = textPaint.getTextSize() + legend.getYEntrySpace() * dp();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float w = 0, h = 0;
        int count = 0;
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            float itemW = box + 4 * dp() + textPaint.measureText(label);
            w = vertical ? Math.max(w, itemW) : w + itemW + legend.getXEntrySpace() * dp();
            h = vertical ? h + lineH : lineH;
            count++;
        }
        if (count == 0) return;
        RectF area = legend.isDrawInsideEnabled() ? content : new RectF(0, 0, getWidth(), getHeight());
        float ox = legend.getXOffset() * dp(), oy = legend.getYOffset() * dp();
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? area.left + ox
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? area.right - ox - w
                : area.centerX() - w / 2f;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? area.top + oy
                : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - oy - h
                : area.centerY() - h / 2f;
        linePaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            linePaint.setColor(set.getColor());
            canvas.drawRect(x, y + (lineH - box) / 2f, x + box, y + (lineH + box) / 2f, linePaint);
            canvas.drawText(label, x + box + 4 * dp(), y + lineH * 0.8f, textPaint);
            if (vertical) y += lineH;
            else x += box + 4 * dp() + textPaint.measureText(label) + legend.getXEntrySpace() * dp();
        }
    }

    private void drawMarker(Canvas canvas) {
        if (highlightedEntry == null) return;
        ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        float x = toPx(highlightedEntry.getX()), y = toPy(highlightedEntry.getY());
        if (set instanceof LineDataSet && ((LineDataSet) set).isDrawHighlightIndicators()) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp() / 2f);
            linePaint.setColor(Color.rgb(255, 187, 115));
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (marker == null) return;
        marker.refreshContent(highlightedEntry, highlighted);
        if (marker instanceof View) {
            // Keep the whole marker inside the chart.
            View v = (View) marker;
            MPPointF o = marker.getOffset();
            x = Math.max(0, Math.min(getWidth() - v.getWidth(), x + o.x)) - o.x;
            y = Math.max(0, Math.min(getHeight() - v.getHeight(), y + o.y)) - o.y;
        }
        marker.draw(canvas, x, y);
    }

    // ---- scaling ----

    /** Finds the x/y bounds of all entries, with 10% room above and below; false when there is nothing to draw. */
    private boolean computeBounds() {
        if (data == null) return false;
        xMin = Float.MAX_VALUE; xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE; yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                if (!isFinite(e)) continue;
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return false;
        if (xMax == xMin) { xMin -= 1; xMax += 1; }
        if (yMax == yMin) { yMin -= 1; yMax += 1; }
        float room = (yMax - yMin) * 0.1f;
        yMin -= room;
        yMax += room;
        return true;
    }

    private void computeContent() {
        float pad = 10 * dp();
        float left = getPaddingLeft() + pad, right = getWidth() - getPaddingRight() - pad;
        float top = getPaddingTop() + pad, bottom = getHeight() - getPaddingBottom() - pad;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) left += labelWidth(axisLeft);
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) right -= labelWidth(axisRight);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = xAxis.getTextSize() * dp() + xAxis.getYOffset() * dp();
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += h; else bottom -= h;
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float labelWidth(AxisBase axis) {
        setText(axis.getTextSize(), axis.getTextColor(), Paint.Align.LEFT);
        float w = Math.max(textPaint.measureText(format(yMin)), textPaint.measureText(format(yMax)));
        return w + axis.getXOffset() * dp();
    }

    private static boolean isFinite(Entry e) {
        return !Float.isNaN(e.getY()) && !Float.isInfinite(e.getY()) && !Float.isNaN(e.getX()) && !Float.isInfinite(e.getX());
    }

    private float toPx(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPy(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void setText(float sizeDp, int color, Paint.Align align) {
        textPaint.setTextSize(sizeDp * dp());
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
    }

    private float dp() {
        return getResources().getDisplayMetrics().density;
    }

    private static String format(float v) {
        return Math.abs(v - Math.round(v)) < 0.05f ? String.valueOf(Math.round(v)) : String.format(Locale.getDefault(), "%.1f", v);
    }
}
