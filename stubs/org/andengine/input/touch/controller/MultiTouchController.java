// Stand-in for AndEngine (GLES2): multi-touch controller (empty). No GL, no drawing, no sound device.
package org.andengine.input.touch.controller;

public class MultiTouchController {}
