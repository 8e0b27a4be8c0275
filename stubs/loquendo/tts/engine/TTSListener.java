/*
 * Stand-in for the Loquendo text-to-speech engine's listener interface
 * (loquendo.tts.engine.TTSListener), a native engine not had here. The caller implements it with
 * no methods.
 */
package loquendo.tts.engine;

public interface TTSListener {
}
