// Stand-in for the smarteist auto image slider library: shows one adapter page at a time and auto-cycles.
package com.smarteist.autoimageslider;

/** Page change animation; the stand-in changes pages without animating. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
