package com.razerdp.widget.animatedpieview.data;

/** Stand-in for AnimatedPieView's slice description. */
public interface IPieInfo {
    double getValue();

    int getColor();

    String getDesc();
}
