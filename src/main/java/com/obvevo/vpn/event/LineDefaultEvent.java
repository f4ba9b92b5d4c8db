/*
 * Event that carries one selected LineBean, stored exactly as passed to the constructor.
 */
package com.obvevo.vpn.event;

import com.obvevo.vpn.line.bean.LineBean;

public class LineDefaultEvent {
    public LineBean selLineBean;

    public LineDefaultEvent(LineBean selLineBean) {
        this.selLineBean = selLineBean;
    }
}
