package com.baidu.mapapi;

/**
 * Stand-in for Baidu map's CoordType (not served by any registry here): the coordinate system.
 */
public enum CoordType {
    BD09LL
}
