// Stand-in for the chart library com.github.mikephil.charting: a touched entry. The stand-in
// takes no touches, so it never makes one; the type is there for MarkerView.refreshContent.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
