// Stand-in for AndEngine (GLES2): music manager (empty). No GL, no drawing, no sound device.
package org.andengine.audio.music;

public class MusicManager {}
