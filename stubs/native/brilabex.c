/*
 * Stand-in for the navigation vendor's native engine libbrilabex.so, which can't be had here: the
 * natives of com.brilabex.drive.BrilabexMain (all instance methods). It draws nothing.
 * HelperWinMain is the engine's main loop: it waits until Quit is called, then returns. A Quit
 * that comes before the loop runs is kept and ends the loop at once; InitJavaObjects (a new
 * engine object) and the end of a loop clear it. One engine at a time, as the service runs it.
 * The other natives keep what they are given or do nothing.
 *
 * Built by the Maven build:
 *   gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *       -o target/native/libbrilabex.so stubs/native/brilabex.c -lpthread
 */
#include <jni.h>
#include <pthread.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t quit_signal = PTHREAD_COND_INITIALIZER;
static int quit_requested;

static jboolean running_background;
static jint gps_status;
static jfloat dpi;
static jint surface_cx, surface_cy;

static void set_quit(int value)
{
    pthread_mutex_lock(&lock);
    quit_requested = value;
    pthread_cond_broadcast(&quit_signal);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_InitJavaObjects(JNIEnv *env, jobject thiz)
{
    set_quit(0);
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_DestroyJavaObjects(JNIEnv *env, jobject thiz)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SysSetRunningBackground(JNIEnv *env, jobject thiz, jboolean bRun)
{
    running_background = bRun;
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_HelperWinMain(JNIEnv *env, jobject thiz, jstring szCmdLine)
{
    pthread_mutex_lock(&lock);
    while (!quit_requested)
        pthread_cond_wait(&quit_signal, &lock);
    quit_requested = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_MouseMessage(JNIEnv *env, jobject thiz, jfloat x, jfloat y, jfloat nFlags)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_MultipleTouchMessage(JNIEnv *env, jobject thiz, jint nFlags, jint nPointerIndex)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_KeyMessage(JNIEnv *env, jobject thiz, jint nKeyChar, jint nKeyAction, jboolean bIsChar)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SurfaceRotate(JNIEnv *env, jobject thiz, jint cx, jint cy)
{
    surface_cx = cx;
    surface_cy = cy;
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SetGpsStatus(JNIEnv *env, jobject thiz, jint nStat)
{
    gps_status = nStat;
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_GpsOn(JNIEnv *env, jobject thiz)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SetGpsData(JNIEnv *env, jobject thiz, jstring strNMEA, jlong nTime)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SetGpsSatellites(JNIEnv *env, jobject thiz, jstring satellitesInfo)
{
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_SetDPI(JNIEnv *env, jobject thiz, jfloat DPI)
{
    dpi = DPI;
}

JNIEXPORT void JNICALL
Java_com_brilabex_drive_BrilabexMain_Quit(JNIEnv *env, jobject thiz, jboolean bSilentExit)
{
    set_quit(1);
}
