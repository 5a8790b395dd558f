// Stand-in for Slidr's model.SlidrPosition (com.r0adkll): the edge an Activity is dragged away from.
// Written for this app from its callers: TOP, dragged down to close.
package com.r0adkll.slidr.model;

public enum SlidrPosition {
    TOP
}
