// Stand-in for AndEngine (GLES2): simple game activity. No GL, no drawing, no sound device.
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {}
