/*
 * Stand-in for the app's native library "keys", whose getNativeKey1/2 hide the app's API keys.
 * It holds no key: both return an empty string, and the stand-in server asks for none.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_pl_obsalix_backend_SmakerService_getNativeKey1(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_pl_obsalix_backend_SmakerService_getNativeKey2(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "");
}
