/*
 * Holds one banner placement as an immutable value. All five fields are final and set only by the
 * constructor.
 */
package com.dalvilix.wd.bean;

/**
 * Where a banner sits: a position type and its margins in px.
 */
public class PositionBean {
    /**
     * Stored exactly as given; nothing here checks its range.
     */
    private final int type;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PositionBean(int type, int left, int top, int right, int bottom) {
        this.type = type;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getType() {
        return type;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
