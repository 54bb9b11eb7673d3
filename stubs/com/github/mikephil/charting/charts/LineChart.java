// Stand-in for MPAndroidChart's LineChart (a renderer the registries here do not serve): it keeps the LineData it is given and draws each data set as a polyline in its colour and width, scaled to the entries' bounds, with circles where a set draws them; the settings the app calls are plain fields.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    /**
     * The axes and legend keep their settings but are never drawn, unlike MPAndroidChart, which
     * draws labels, grid lines and the legend from them.
     */
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private String noDataText;
    private boolean scaleXEnabled, scaleYEnabled, doubleTapToZoomEnabled, drawGridBackground, drawBorders;
    private Description description;
    private int maxVisibleValueCount;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) { noDataText = text; }
    /**
     * Zoom settings are only stored and this view handles no touch, unlike MPAndroidChart, where
     * they govern pinch and double-tap zoom.
     */
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setDescription(Description description) { this.description = description; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }

    /** Draws at once: the stand-in does not animate. */
    public void animateX(int durationMillis) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn, not even noDataText, unlike MPAndroidChart, which shows
        // that text in an empty chart.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float scaleX = getWidth() / Math.max(maxX - minX, 1f), scaleY = getHeight() / Math.max(maxY - minY, 1f);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            float lastX = 0, lastY = 0;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = (e.getX() - minX) * scaleX, y = getHeight() - (e.getY() - minY) * scaleY;
                if (!first) canvas.drawLine(lastX, lastY, x, y, paint);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * getResources().getDisplayMetrics().density, paint);
                    paint.setColor(set.getColor());
                }
                lastX = x; lastY = y; first = false;
            }
        }
    }
}
