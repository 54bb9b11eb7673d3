// Stand-in for MPAndroidChart's ComponentBase (not served by the registries here): the settings its components share, as plain fields.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset, textSize;
    protected int textColor;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public void setTextSize(float size) { textSize = size; }
    public void setTextColor(int color) { textColor = color; }
}
