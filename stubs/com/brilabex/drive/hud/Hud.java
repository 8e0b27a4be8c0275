/*
 * Stand-in for the navigation vendor's head-up display helper (com.brilabex.drive.hud.Hud), which
 * comes with the native navigation engine and can't be had here. The app only builds one; it does
 * nothing.
 */
package com.brilabex.drive.hud;

import android.content.Context;

public class Hud {

    public Hud(Context ctx) {
    }
}
