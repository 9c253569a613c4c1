// Stand-in for the smarteist auto image slider library: shows one adapter page at a time and auto-cycles.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Page indicator animation; the stand-in draws no indicator. */
public enum IndicatorAnimationType {
    FILL
}
