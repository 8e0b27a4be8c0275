/*
 * Wraps the SurfaceView the native engine draws on. Holder callbacks switch the engine between
 * background and foreground and report size changes. A touch listener hands MotionEvents to
 * TouchEvents, and BitBlt copies int pixel buffers onto the holder's canvas. setSurface moves the
 * callback and touch listener onto a new view, or detaches them when given null.
 */
package com.brilabex.drive;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class BrilabexSurface {
    
    private BrilabexMain mDrive;
    private SurfaceView mSurface;
    private SurfaceHolder.Callback mCallback;
    private TouchEvents mTouch;
    
    private boolean mHidden = false;
    
	public BrilabexSurface(BrilabexMain drive)
	{
		mDrive = drive;
		mTouch = new TouchEvents(drive);
        
        mCallback = new SurfaceHolder.Callback() {
			
			public void surfaceDestroyed(SurfaceHolder holder) {
				mDrive.SysSetRunningBackground(true);
			}
			
			public void surfaceCreated(SurfaceHolder holder) {
				if(!mHidden)
					mDrive.SysSetRunningBackground(false);
	
			}
			
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				if (!mHidden) {
					// Re-attaching reports the size, then a zero-filled full-size buffer is forced
					// onto the screen to clear the old frame.
					setSurface(mSurface);
					BitBlt(new int[width * height], 0, 0, width, height, true); // clean surface
					mDrive.SurfaceRotate(width, height);
				}
			}
		};
	}
    
	/**
	 * The size is reported at once and is 0x0 if the view has not been laid out yet.
	 */
	void setSurface(SurfaceView surf) {
		if (mSurface != null) {
			mSurface.getHolder().removeCallback(mCallback);
		}
		mSurface = surf;
		if (mSurface != null) {
			mSurface.getHolder().addCallback(mCallback);
			mDrive.SurfaceRotate(mSurface.getWidth(), mSurface.getHeight());
		}
		enableTouchListener(true);
    }
    
    SurfaceView getSurface() {
    	return mSurface;
    }
    
    void enableTouchListener(boolean enable) {
    	
		// set the Java implementation of view callback on main view
		if (mSurface != null){
			if (enable) {
				mSurface.setOnTouchListener(new View.OnTouchListener() {					
					public boolean onTouch(View v, MotionEvent event) {
						if (mDrive != null && mTouch != null) {
							mTouch.onTouchEvent(event);
							return true;
						}
						return false;						
					}
				});
			} else {
				mSurface.setOnTouchListener(null);
			}
		}
	}
    
    /**
     * Draws only when the buffer holds exactly nWidth*nHeight ints (100x50 needs 5000) and the
     * surface is shown or bForce is set. Rows are packed with stride nWidth and alpha is ignored;
     * nothing is drawn if lockCanvas returns null.
     */
    void BitBlt(int surface[], int nLeft, int nTop, int nWidth, int nHeight, boolean bForce)
	{
		if(surface != null && mSurface != null && surface.length == nWidth * nHeight && (!mHidden || bForce))
		{		
			Rect rc = new Rect(nLeft,nTop,nLeft+nWidth,nTop+nHeight);
			if (mSurface!=null){
				Canvas c = mSurface.getHolder().lockCanvas(rc);
				if(c != null)
				{
					c.clipRect(rc, Region.Op.REPLACE);
					c.drawBitmap(surface, 0, nWidth, nLeft, nTop, nWidth, nHeight, false, null);
					if (mSurface!=null)
						mSurface.getHolder().unlockCanvasAndPost(c);
				}
			}
		}
	}

}
