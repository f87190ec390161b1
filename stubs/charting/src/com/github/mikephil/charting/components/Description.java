// Stand-in for the chart library com.github.mikephil.charting: the chart's description, which
// holds only its on/off switch (the stand-in draws no description text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
