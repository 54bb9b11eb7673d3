// Stand-in for MPAndroidChart's AxisBase (not served by the registries here): the axis settings the app makes, as plain fields.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines, drawAxisLine, drawLabels, granularityEnabled, forceLabels;
    protected int gridColor, labelCount;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setGridColor(int color) { gridColor = color; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
}
