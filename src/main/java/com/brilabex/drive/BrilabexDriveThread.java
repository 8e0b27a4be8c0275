package com.brilabex.drive;

//Thread class for the Brilabex Drive navigation application C++ libraries,
//run this app Thread class in separate Thread in BrilabexMain class
class BrilabexDriveThread extends Thread
{
	private BrilabexMain mDrive;
	private String mArgs;
	private int mHeight;
	private int mWidth;
	
	private OnFinishListener mOnFinishListener = null;

	// Constructor
	public BrilabexDriveThread( BrilabexMain drive )
	{
		mDrive = drive;
		setName("BrilabexDriveThread");
	}
	
	public void setOnFinishListener(OnFinishListener listener)
	{
		// Set before start; run reads it once, after the native call returns.
		this.mOnFinishListener = listener;
	}
	
	void initSurfaceRect( int height, int width )
	{
		// Must be called before start. Height comes first here, width first in the argument:
		// initSurfaceRect(800, 480) gives -r480x800.
		mHeight = height;
		mWidth = width;
	}
	
	//generate parameters with current app path to native thread
	void setPath( String path )
	{
		// Dashes become # before the path enters the arguments, e.g. /sdcard/my-app gives
		// -cwd=/sdcard/my#app/Drive/Android.
		String repPath = path.replaceAll("-", "#");
		mArgs = " -cwd=" + repPath + "/Drive/Android";		
	}
	
	//main thread class run method, call natove method to run app in native (C++) enviroment
	public void run()
	{
		//check if all parameters are setted
		if( (mDrive == null) || (mArgs == null) )		
			return;
		
		//generate parameter screen resolution height and width 
		mArgs = mArgs + " -r" + mWidth + "x" + mHeight;
				
		//Start Drive C++ native app with current parameters
		mDrive.HelperWinMain( mArgs );
		
		//replace restored variables to default state 
		mArgs.replace('#', '-');
		
		//the native application has finished
		if ( mOnFinishListener != null )
			mOnFinishListener.onFinish();
		
		// Runs only after the native call returns: the listener first, then the activity is
		// finished and the Java objects destroyed.
		mDrive.finishActivity();
		
		mDrive.DestroyJavaObjects();
	}
	
	public interface OnFinishListener
	{
		void onFinish();
	}
}
