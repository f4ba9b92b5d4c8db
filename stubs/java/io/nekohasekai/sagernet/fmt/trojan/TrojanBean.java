/*
 * Stand-in for the SagerNet core's Trojan profile (io.nekohasekai.sagernet.fmt.trojan.TrojanBean), with
 * the public fields MainActivity.kt and TestActivity.kt fill in.
 */
package io.nekohasekai.sagernet.fmt.trojan;

import io.nekohasekai.sagernet.fmt.AbstractBean;

public class TrojanBean extends AbstractBean {
    public String name;
    public String serverAddress;
    public Integer serverPort;
    public String password;
    public String security;
    public String sni;
    public String alpn;
    public Boolean allowInsecure;
}
