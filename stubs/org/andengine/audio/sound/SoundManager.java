// Stand-in for AndEngine (GLES2): sound manager (empty). No GL, no drawing, no sound device.
package org.andengine.audio.sound;

public class SoundManager {}
