// Stand-in for MPAndroidChart's Description (not served by the registries here): the app passes none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
