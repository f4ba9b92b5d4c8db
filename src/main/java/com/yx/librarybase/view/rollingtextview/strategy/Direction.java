/*
 * Names the only scroll direction a rolling text view strategy can be built with.
 */
package com.yx.librarybase.view.rollingtextview.strategy;

/**
 * 滚动方向：SCROLL_UP 新字符从下方滚入、旧字符向上滚出。
 */
public enum Direction {
    SCROLL_UP
}
