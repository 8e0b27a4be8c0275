package com.brilabex.drive;

import android.view.MotionEvent;

/**
 * Hands the touches on the navigation surface to the engine: a further finger going down or up as
 * a multiple-touch message with its pointer index, everything else as a mouse message at the
 * first finger's position with the action code as flags.
 */
class TouchEvents {

    private final BrilabexMain mDrive;

    TouchEvents(BrilabexMain drive) {
        mDrive = drive;
    }

    boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            mDrive.MultipleTouchMessage(action, event.getActionIndex());
        } else {
            mDrive.MouseMessage(event.getX(), event.getY(), action);
        }
        return true;
    }
}
