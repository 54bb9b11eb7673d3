// Stand-in for MPAndroidChart's LineDataSet (not served by the registries here): a labelled line of entries with the drawing settings the app makes, as plain fields.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Holds a line's entries, label and drawing settings as plain fields that the setters store
 * unchanged and nothing draws.
 */
public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private String label;
    private YAxis.AxisDependency axisDependency;
    private int color, circleColor;
    private float lineWidth = 1f, circleRadius = 4f, formLineWidth, formSize;
    private boolean drawCircles = true, drawCircleHole, drawFilled, drawHighlightIndicators;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Stores the radius as given, while the library converts it from dp to pixels and ignores
     * values below 1.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setDrawHighlightIndicators(boolean enabled) { drawHighlightIndicators = enabled; }
    public void setFormLineWidth(float width) { formLineWidth = width; }
    public void setFormSize(float size) { formSize = size; }
    public void setMode(Mode mode) { this.mode = mode; }
}
