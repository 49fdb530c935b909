// Stand-in for AndEngine's SoundManager; the machine plays no audio, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
