/*
 * Works out, for one column of a rolling text view, the characters it passes through when changing
 * from one character to another. It steps forward through a given character order and wraps past
 * its end. The direction given at creation is only stored and handed back; the path does not
 * depend on it.
 */
package com.yx.librarybase.view.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * RollingTextView 每一位字符的滚动路线。
 */
public class Strategy {

    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    /**
     * 进位动画：每一位沿字符表前进，越过末尾时从头继续，如 "0123456789" 中 8 → 9 → 0 → 1。
     */
    public static Strategy CarryBitAnimation(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * The characters a column shows on its way from `from` to `to`, both included; 0 stands for
     * no character. A column that keeps its character does not move. A source outside the order
     * starts before its first character; a target outside it is reached in one step.
     */
    public List<Character> findCharOrder(char from, char to, List<Character> order) {
        List<Character> path = new ArrayList<>();
        path.add(from);
        if (from == to) {
            return path;
        }
        // An empty order also ends here, because nothing can be found in it, so the loop below
        // never takes a modulo by zero.
        int target = order.indexOf(to);
        if (target < 0) {
            path.add(to);
            return path;
        }
        int index = order.indexOf(from);
        do {
            // An unknown source gives index -1, so the first step lands on position 0. Example
            // with "0123456789", from '8' to '1': 8 → 9 → 0 → 1, giving [8, 9, 0, 1]. The target
            // is in the order, so the loop ends within order.size() steps.
            index = (index + 1) % order.size();
            path.add(order.get(index));
        } while (index != target);
        return path;
    }
}
