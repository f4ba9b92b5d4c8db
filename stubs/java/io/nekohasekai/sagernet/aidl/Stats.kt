/*
 * Stand-ins for the SagerNet core's traffic types (io.nekohasekai.sagernet.aidl.TrafficStats and AppStats).
 * In this tree they only appear as parameter types of SagerConnection.Callback (trafficUpdated,
 * statsUpdated); the stand-in has no tunnel, so it never measures traffic and the types carry nothing.
 */
package io.nekohasekai.sagernet.aidl

/**
 * These types are empty and not Parcelable, unlike SagerNet's.
 */
class TrafficStats

class AppStats
