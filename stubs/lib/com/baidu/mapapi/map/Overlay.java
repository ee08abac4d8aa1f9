package com.baidu.mapapi.map;

/** Stand-in for Baidu's overlay base. */
public class Overlay {
}
