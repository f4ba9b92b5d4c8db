/*
 * Stand-in for the SagerNet core's profile base type (io.nekohasekai.sagernet.fmt.AbstractBean): in this
 * tree only the parameter type of ProfileManager.createProfile, extended by TrojanBean.
 */
package io.nekohasekai.sagernet.fmt;

/**
 * Empty here; SagerNet's base bean holds name, serverAddress and serverPort.
 */
public abstract class AbstractBean {
}
