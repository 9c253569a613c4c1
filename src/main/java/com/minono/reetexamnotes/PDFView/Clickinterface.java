/*
 * Callbacks for a tap, with position and vertical coordinate, and for a long press.
 */
package com.minono.reetexamnotes.PDFView;

public interface Clickinterface {
    void onItemclcick(int position, float ypos);
    boolean onLongItemclcik(int position);
}
